/*
 * A small object that falls straight down at 2 units per second and disables itself once it drops
 * below y 1.5. enable(boolean) reactivates it and sets the sting flag, but this method does not
 * set position or velocity itself.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

public class Sting extends DynamicGameObject {
	public static final float STING_WIDTH = 0.249f;
	public static final float STING_HEIGHT = 0.292f;
	public static final float STING_VELOCITY = 2f;
	public boolean sting;

	public static final int STING_SCORE = -10;
	public static final int STING_TYPE_ID = 23;

	public Sting(float x, float y, boolean sting) {
		super(x, y, STING_WIDTH, STING_HEIGHT);
		this.sting = sting;
		this.velocity.set(0f, -1 * STING_VELOCITY);
	}

	@Override
	public void update (float deltaTime) {
		if (!active) return;
		else{
			position.add(0, velocity.y * deltaTime);
			bounds.lowerLeft.set(position).sub(STING_WIDTH / 2, STING_HEIGHT / 2);
			if (position.y < 1.5f) disable();
			stateTime += deltaTime;
		}
	}

	public void enable (boolean sting){
		super.enable();
		this.sting = sting;
	}
}
