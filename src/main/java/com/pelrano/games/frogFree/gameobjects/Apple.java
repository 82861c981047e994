/*
 * An apple object worth 5 points with type id 15. update runs DynamicGameObject's update and then
 * adds deltaTime to stateTime.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

public class Apple extends DynamicGameObject {
	public static final float APPLE_WIDTH = 0.7771261f;
	public static final float APPLE_HEIGHT = 0.6298828f;
	public static final float APPLE_VELOCITY = 1.0f;	//meter per second
	public static final int APPLE_SCORE = 5;
	public static final int APPLE_TYPE_ID = 15;

	public Apple(float x, float y) {
		super(x, y, APPLE_WIDTH, APPLE_HEIGHT);
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		stateTime += deltaTime;
	}

}
