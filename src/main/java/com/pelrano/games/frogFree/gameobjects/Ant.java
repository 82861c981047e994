/*
 * An ant enemy worth 5 points, whose hit box is 1.3 times its nominal size. With a path it follows
 * that path; without one it walks horizontally at a random speed and wraps across the left and
 * right world edges.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class Ant extends DynamicGameObject {
	public static final float ANT_WIDTH = 0.645f;
	public static final float ANT_HEIGHT = 0.41f;
	public static final float ANT_VELOCITY = 1.0f;	//meter per second
	public static final int ANT_SCORE = 5;
	public static final int ANT_TYPE_ID = 1;
	public static final Random rand = new Random();

	public Ant(Path path) {
		super(path, ANT_WIDTH*1.3f, ANT_HEIGHT*1.3f);
	}

	public Ant(float[] vertices, boolean isClosed, boolean isLooping) {
		super(vertices, isClosed, isLooping, ANT_WIDTH*1.3f, ANT_HEIGHT*1.3f);
	}

	public Ant(float x, float y) {
		super(x, y, ANT_WIDTH*1.3f, ANT_HEIGHT*1.3f);
		float speedFactor = rand.nextFloat();
		// Redrawing keeps speedFactor in [0.3, 1). Above 0.65 the ant walks right, otherwise left:
		// 0.8 gives +0.8 units/s and 0.5 gives -0.5.
		while(speedFactor < 0.3) {
			speedFactor = rand.nextFloat();
		}
		if(speedFactor > 0.65f){
			this.velocity.set((speedFactor)*ANT_VELOCITY, 0.0f);
		}
		else
			this.velocity.set(-speedFactor*ANT_VELOCITY, 0.0f);
	}

	@Override
	public void update(float deltaTime) {
		if(!active) return;
		if(path != null)
			super.updatePath(deltaTime);
		else{
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
			// wrap around the 10 units wide world
			if (position.x < -ANT_WIDTH /2){
				position.x = World.WORLD_WIDTH + ANT_WIDTH/2;
			}else if(position.x > World.WORLD_WIDTH + ANT_WIDTH/2)
				position.x = -ANT_WIDTH /2;
			// Rebuilds the box from the centre using bounds.width, which is the 1.3-scaled width.
			// stateTime advances only in this free-walking branch.
			bounds.lowerLeft.set(position).sub(bounds.width /2.0f, bounds.height/2.0f);
			stateTime += deltaTime;
		}
	}

}
