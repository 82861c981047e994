/*
 * A background cloud of one of three sizes that drifts horizontally at the caller's speed and
 * wraps from one world edge to the other.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.frogFree.World;

public class Cloud extends DynamicGameObject {

	public static final float CLOUD_SMALL_WIDTH = 1.97f;
	public static final float CLOUD_SMALL_HEIGHT = 0.90f;
	public static final float CLOUD_MEDIUM_WIDTH = 2.78f;
	public static final float CLOUD_MEDIUM_HEIGHT = 1.59f;
	public static final float CLOUD_LARGE_WIDTH = 4.38f;
	public static final float CLOUD_LARGE_HEIGHT = 2.27f;
	public static final int CLOUD_SMALL = 0;
	public static final int CLOUD_MEDIUM = 1;
	public static final int CLOUD_LARGE = 2;

	/**
	 * Holds one of CLOUD_SMALL, CLOUD_MEDIUM or CLOUD_LARGE, as passed by the caller.
	 */
	public int size = CLOUD_SMALL;
	public float cloudWidth;
	public float cloudHeight ;
	float stateTime = 0;

	public Cloud(float x, float y, float cloudWidth, float cloudHeight, float velocityX, int size) {
		super(x, y, cloudWidth, cloudHeight );
		this.cloudWidth = cloudWidth;
		this.cloudHeight = cloudHeight ;
		velocity.set(velocityX, 0);
		this.size = size;
	}

	@Override
	public void update(float deltaTime) {
		if(!active) return;
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		// The bounds are set before the wrap check, so in the frame a cloud wraps, its box stays
		// at the old edge until the next update.
		bounds.lowerLeft.set(position).sub(cloudWidth /2.0f, cloudHeight /2.0f);
		// wrap around the 10 units wide world
		if (position.x < -cloudWidth/2){
			position.x = cloudWidth/2 + World.WORLD_WIDTH;
		}else if(position.x > World.WORLD_WIDTH + cloudWidth/2)
			position.x = -cloudWidth/2;
		stateTime += deltaTime;
	}

}
