/*
 * A worm either crawls sideways at a random speed and direction, wrapping from one world edge to
 * the other, or follows a Path when it is built from vertices; update picks the mode by whether a
 * path exists.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class Worm extends DynamicGameObject {

	public static final int WORM_TYPE_ID = 12;	// Worm id
	public static final float WORM_WIDTH = 1.011f;
	public static final float WORM_HEIGHT = 0.468f;
	public static final float WORM_VELOCITY = 1.0f; 
	public static final int WORM_SCORE = 5;

	// -------------------
	// Constructors
	// -------------------
	public Worm(float x, float y) {
		super(x, y, WORM_WIDTH, WORM_HEIGHT);
		
		// Rejection loop: nextFloat gives a value in [0,1) and is redrawn until it is at least
		// 0.3, so the speed magnitude lies in [0.3, 1).
		Random rand = new Random();
		float randomVel = rand.nextFloat();
		while (randomVel < 0.3) {
			randomVel = rand.nextFloat();
		}
		// Above 0.65 the worm heads right, otherwise left; for example 0.5 gives velocity (-0.5,
		// 0).
		if (randomVel > 0.65f) {
			velocity.set(WORM_VELOCITY * randomVel, 0.0f);
		}
		else {
			velocity.set(-WORM_VELOCITY * randomVel, 0.0f);
		}
	
	}
	
    //Constructor with Path.(with Path vertices)
    public Worm(float[] wormVertices, boolean isClosed, boolean isLooping) {
    	super(wormVertices, isClosed, isLooping, WORM_WIDTH, WORM_HEIGHT );
    }	
	
	/**
	 * Follows the path if there is one, otherwise crawls horizontally
	 * and wraps around at the screen edges.
	 */
	@Override
	public void update(float deltaTime) {
		if(!active) return;
		if (path != null) {
			super.updatePath( deltaTime );
		}
		else {
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
			bounds.lowerLeft.set(position).sub(WORM_WIDTH / 2, WORM_HEIGHT / 2);
			// Wraps only once fully off screen: past -width/2 on the left it reappears just beyond
			// the right edge, and the reverse on the right.
			if(position.x < -WORM_WIDTH / 2) {
				position.x = World.WORLD_WIDTH + WORM_WIDTH / 2;
			}
			else if (position.x > World.WORLD_WIDTH + WORM_WIDTH / 2) {
				position.x = -WORM_WIDTH / 2;
			}
			stateTime += deltaTime;
		}
	}
}
