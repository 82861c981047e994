/*
 * A butterfly enemy worth 10 points that either follows a Path or flies horizontally at a random
 * speed. Its horizontal motion is left to DynamicGameObject's update.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class ButterFly extends DynamicGameObject {
	public static final float BUTTERFLY_WIDTH = 0.924f;
	public static final float BUTTERFLY_HEIGHT = 0.858f;
	public static final float BUTTERFLY_VELOCITY = 1.0f;	//meter per second
	public static final int BUTTERFLY_SCORE = 10;
	public static final int BUTTERFLY_TYPE_ID = 3;

	public ButterFly(Path path) {
		super(path, BUTTERFLY_WIDTH, BUTTERFLY_HEIGHT);
	}

	public ButterFly(float[] vertices, boolean isClosed, boolean isLooping) {
		super(vertices, isClosed, isLooping, BUTTERFLY_WIDTH, BUTTERFLY_HEIGHT);
	}

	public ButterFly(float x, float y) {
		super(x, y, BUTTERFLY_WIDTH, BUTTERFLY_HEIGHT, World.WORLD_WIDTH, World.WORLD_HEIGHT);
		// Each butterfly built this way creates its own Random instance.
		Random rand = new Random();
		float speedFactor = rand.nextFloat();
		// Redrawing keeps speedFactor in [0.1, 1). Speed is 3 times the factor, to the right above
		// 0.5 and to the left otherwise: 0.6 gives +1.8 and 0.2 gives -0.6.
		while(speedFactor < 0.1) {
			speedFactor = rand.nextFloat();
		}

		if(speedFactor > 0.5f){
			this.velocity.set((speedFactor)*BUTTERFLY_VELOCITY*3, 0.0f);
		}
		else
			this.velocity.set(-speedFactor*BUTTERFLY_VELOCITY*3, 0.0f);
	}



}
