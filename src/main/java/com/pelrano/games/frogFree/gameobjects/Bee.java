/*
 * A bee enemy worth 15 points that moves either horizontally or along a Path. setHuntingTarget
 * moves one path vertex onto a target point. When the path's current position reaches that vertex,
 * updatePath marks the prey captured and stores the time, only once per target.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class Bee extends DynamicGameObject {
	public static final float BEE_WIDTH = 0.9496f;
	public static final float BEE_HEIGHT = 0.48f;	// = 36/75
	public static final float BEE_VELOCITY = 1.0f;	//meter per second
	public static final int BEE_SCORE = 15;
	public static final int BEE_TYPE_ID = 2;
	static final Random rand = new Random();

	public boolean huntingTargetMode = false;
	public int huntingTargetVerticeNr = -1;
	public boolean preyCaptured = false;
	public long nanoTimeStampPreyCaptured = 0;

	public Bee(float x, float y) {
		super(x, y, BEE_WIDTH, BEE_HEIGHT, World.WORLD_WIDTH, World.WORLD_HEIGHT);
		float speedFactor = rand.nextFloat();

		// speedFactor is in [0, 1). Above 0.5 the bee flies right at 3 - 2f, which lies in (1, 2);
		// otherwise it flies left at a speed in [2, 3]. For example, 0.75 gives +1.5 and 0.25
		// gives -2.5.
		if(speedFactor > 0.5f){
			this.velocity.set((3-2*speedFactor)*BEE_VELOCITY, 0.0f);
		}
		else
			this.velocity.set(-(3-2*speedFactor)*BEE_VELOCITY, 0.0f);
	}

	public Bee(Path path) {
		super(path, BEE_WIDTH, BEE_HEIGHT);
	}

	public Bee(float[] vertices, boolean isClosed, boolean isLooping) {
		super(vertices, isClosed, isLooping, BEE_WIDTH, BEE_HEIGHT);
	}

	@Override
	public void updatePath(float deltaTime) {
		super.updatePath(deltaTime) ;

		// The preyCaptured guard keeps the timestamp of the first arrival. This check, like
		// setHuntingTarget, needs path to be non-null.
		if(!preyCaptured && huntingTargetMode && path.getCurrentPosition() == huntingTargetVerticeNr) {
			preyCaptured = true;
			nanoTimeStampPreyCaptured = System.nanoTime();
		}
	}

	public void setHuntingTarget(int targetVerticeNr, float x, float y, float speedFactor, float wait) {
		path.setVertice(targetVerticeNr, x, y, speedFactor, wait);
		huntingTargetMode = true;
		huntingTargetVerticeNr = targetVerticeNr;
		// Clears the previous capture, so the next arrival at the new vertex is recorded.
		preyCaptured = false;
		nanoTimeStampPreyCaptured = 0;
	}

}
