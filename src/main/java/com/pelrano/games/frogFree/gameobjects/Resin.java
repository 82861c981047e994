/*
 * Resin is a fixed-size dynamic object worth 0 points; each update runs the inherited
 * DynamicGameObject update and then advances stateTime by the elapsed time.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

public class Resin extends DynamicGameObject {
	public static final float RESIN_WIDTH = 1.0557184f;
    public static final float RESIN_HEIGHT = 0.50097656f;
	public static final int RESIN_SCORE = 0;
	public static final int RESIN_TYPE_ID = 19;

	public Resin(float x, float y) {
		super(x, y, RESIN_WIDTH, RESIN_HEIGHT);
	}

	@Override
	public void update (float deltaTime) {
		super.update(deltaTime);
        stateTime += deltaTime;
	}
}
