/*
 * Enemy that either drifts horizontally at a random speed or follows a path. In hunting mode, one
 * path vertex is overwritten with a target, and the wasp records when it reaches that vertex.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class Wasp extends DynamicGameObject {
	
	public static final float WASP_WIDTH   = 0.9646f;
	public static final float WASP_HEIGHT  = 0.5537f;
	public static final float WASP_VELOCITY = 6f;
	
	public static final int WASP_TYPE_ID = 11;
	public static final int WASP_SCORE = 10;

	static final Random rand = new Random(); 
	
	public boolean huntingTargetMode = false;
	public int huntingTargetVerticeNr = -1;
	public boolean preyCaptured = false;
	public long nanoTimeStampPreyCaptured = 0;

	public Wasp(float x, float y) {
		super(x, y, WASP_WIDTH , WASP_HEIGHT, World.WORLD_WIDTH, World.WORLD_HEIGHT);
		// random horizontal speed between 3 and 6, direction chosen by the same value
		float random = rand.nextFloat();
		// Values above 0.5 give a rightward speed of 4.5 to 6, and the rest a leftward speed of 3
		// to 4.5; 0.7 gives +5.1 and 0.2 gives −3.6.
		if(random > 0.5f) this.velocity.set(3+random*3f, 0f);
		else this.velocity.set(-(3+random*3f), 0f);
	}

	public Wasp(Path p) {
		super(p, WASP_WIDTH , WASP_HEIGHT);
	}	
	
	public Wasp(float pathPoints[], boolean isClosed, boolean isLooping) {
		super(pathPoints, isClosed, isLooping, WASP_WIDTH , WASP_HEIGHT);		
	}	
	
	@Override
	public void updatePath(float delta) {
		super.updatePath(delta);
		// Checked after the parent moves along the path. The capture time is taken once, on the
		// first update whose current vertex is the target.
		if(!preyCaptured && huntingTargetMode &&
		   path.getCurrentPosition() == huntingTargetVerticeNr) {
			preyCaptured = true;
			nanoTimeStampPreyCaptured = System.nanoTime(); 
		}
	}
	
	public void setHuntingTarget(int i, float targetX, float targetY, float speedFactor, float wait) {
		// Re-arming clears any earlier capture, so the next arrival is timed afresh.
		path.setVertice(i, targetX, targetY, speedFactor, wait);
		huntingTargetMode = true;
		huntingTargetVerticeNr = i;
		preyCaptured = false;
		nanoTimeStampPreyCaptured = 0;
	}
	
}
