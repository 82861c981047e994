/*
 * A web bullet either starts at a point moving along negative y at a fixed speed, or follows a
 * Path and disables itself once that path reaches its last position.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;

public class WebBullet extends DynamicGameObject {
	public static final int WEB_BULLET_TYPE_ID = 25;
	public static final float WEB_BULLET_VELOCITY = 0.6f;
	public static final float WEB_BULLET_WIDTH = 1.935f;
	public static final float WEB_BULLET_HEIGHT = 0.732f;
	public static final int WEB_BULLET_SCORE = -30;
	
	// -------------------
	// Constructors
	// -------------------
	public WebBullet(float x, float y) {
		super(x, y, WEB_BULLET_WIDTH, WEB_BULLET_HEIGHT);
		// Only y gets speed, -0.6; x stays 0.
		velocity.set(0.0f, -WEB_BULLET_VELOCITY);
	}
	// Constructor with Path
	public WebBullet(Path path) {
		super(path, WEB_BULLET_WIDTH, WEB_BULLET_HEIGHT);
	}
	//Constructor  with Path vertices
	public WebBullet(float[] vertices, boolean connectedPath)	{
		super(vertices, connectedPath, true, WEB_BULLET_WIDTH, WEB_BULLET_HEIGHT );
	}

	// The bullet disappears once it reaches the end of its path
	@Override
	public void updatePath( float deltaTime ) {
		super.updatePath(deltaTime);
		// Tested after the step, so the final position is reached before disable() runs.
		if (path.isLastPosition() ) {
			disable();
		}
	}	
}
