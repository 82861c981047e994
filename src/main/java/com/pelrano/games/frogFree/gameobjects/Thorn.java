/*
 * Hazard with a fixed size, a type id and a score of -5; each update runs the parent update and
 * then adds the elapsed time to stateTime.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

public class Thorn extends DynamicGameObject {
	
	public static final float THORN_WIDTH   = 3.973607f;
	public static final float THORN_HEIGHT  = 0.5859375f;
	public static final float THORN_VELOCITY = 1f;

	public static final int THORN_TYPE_ID = 18;

	public static final int THORN_SCORE = -5;

	public Thorn(float x, float y) {
		super(x, y, THORN_WIDTH , THORN_HEIGHT);
		this.nanoTimeStampChangeStatus = 0;
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		stateTime += delta;
	}	
}
