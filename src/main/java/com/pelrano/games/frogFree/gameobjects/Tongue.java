/*
 * Tip thrown from a fixed base point. setTongueDestination turns an angle and tension into an end
 * point and a velocity. update moves the tip out until it has covered that distance, reverses it,
 * and disables it once it is back. stopThrow and both invertThrow methods cut a throw short and
 * send the tip home from where it is, freeze pauses movement for a wall-clock time, and reset
 * clears the per-throw fields. Sizes and speed are static, so setLarge and setFast change them for
 * every Tongue at once.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.frogFree.World;

public class Tongue extends DynamicGameObject {
	
	public static final float TONGUE_LARGE_WIDTH   = 0.36783335f;
	public static final float TONGUE_NORMAL_WIDTH   = 0.20283334f;
	public static final float TONGUE_HEIGHT  = 1.0611666f;
	/**
	 * Static and mutable: setLarge rewrites this value and the tip sizes, and they are shared
	 * across all instances.
	 */
	public static float TONGUE_WIDTH = TONGUE_NORMAL_WIDTH;
	public static float TONGUE_NORMAL_VELOCITY = 2.8f*1f;
	public static float TONGUE_FAST_VELOCITY = 4f*1f;
	public static float TONGUE_VELOCITY = TONGUE_NORMAL_VELOCITY;
	public static float TONGUE_TIP_FACTOR = 1.2f;
	
	public float tension = 0;
	public float angle = 90f;
	public final Vector2 basePosition;
	public final Vector2 endPosition;
	/**
	 * False while the tip travels out, true once it is heading back.
	 */
	public boolean wayBack = false;
	/**
	 * Distance the tip must cover on the current leg before it turns or stops.
	 */
	public float tempDist = 0;
	public boolean large = false; // default: normal (small) tongue
	public boolean fast = false; // default: normal (slow) tongue
	public boolean poison = false;
	public boolean invert = false; // in the middle of an inverted throw
	public boolean invertEnd = false; // an inverted throw has just finished
	public float stateTime = 0;
	private boolean freezed = false;
	private long freezedMillis = 0L;
	private long freezedTimeStampMillis = 0L;
	/**
	 * Extra hit boxes placed at the first and second thirds of each update step, so the tip is
	 * sampled at three points per frame.
	 */
	public final Rectangle bounds2;
	public final Rectangle bounds3;

	/**
	 * Evaluated once at class load from the normal width; setLarge keeps them current afterwards.
	 */
	public static float TONGUE_TIP_WIDTH =  TONGUE_TIP_FACTOR * TONGUE_WIDTH;
	public static float TONGUE_TIP_HEIGHT =  TONGUE_TIP_FACTOR * TONGUE_WIDTH;

	public Tongue(float x, float y) {
		super(x, y, TONGUE_TIP_WIDTH, TONGUE_TIP_HEIGHT);
		basePosition = new Vector2(x, y);
		endPosition = new Vector2(x, y);
		bounds2 = new Rectangle(x-TONGUE_TIP_WIDTH/2f, y-TONGUE_TIP_HEIGHT/2f, TONGUE_TIP_WIDTH, TONGUE_TIP_HEIGHT);
		bounds3 = new Rectangle(x-TONGUE_TIP_WIDTH/2f, y-TONGUE_TIP_HEIGHT/2f, TONGUE_TIP_WIDTH, TONGUE_TIP_HEIGHT);
		active = false;
		setLarge(false);
		setFast(false);
	}
	
	public void reset() {
		active = false;
		// The position itself is left where it is; setTongueDestination moves it back to the base
		// before the next throw.
		endPosition.set(basePosition);
		poison = false;
		setLarge(false);
		setFast(false);
		tension = 0;
		angle = 90f;
		wayBack = false;
		tempDist = 0;
		invert = false;
		invertEnd = false;
		stateTime = 0;
		freezed = false;
		freezedMillis = 0L;
		freezedTimeStampMillis = 0L;
	}

	public void setLarge(boolean large) {
		this.large = large;
		if(large) {
			TONGUE_TIP_WIDTH =  TONGUE_TIP_FACTOR * TONGUE_LARGE_WIDTH;
			TONGUE_TIP_HEIGHT =  TONGUE_TIP_FACTOR * TONGUE_LARGE_WIDTH;			
			TONGUE_WIDTH = TONGUE_LARGE_WIDTH;			
		}	
		else {
			TONGUE_TIP_WIDTH =  TONGUE_TIP_FACTOR * TONGUE_NORMAL_WIDTH;
			TONGUE_TIP_HEIGHT =  TONGUE_TIP_FACTOR * TONGUE_NORMAL_WIDTH;			
			TONGUE_WIDTH = TONGUE_NORMAL_WIDTH;						
		}
		// Resizes and recentres all three hit boxes on the current position to match the new tip
		// size.
		this.bounds.width = TONGUE_TIP_WIDTH;
		this.bounds.height = TONGUE_TIP_HEIGHT;
		this.bounds2.width = TONGUE_TIP_WIDTH;
		this.bounds2.height = TONGUE_TIP_HEIGHT;
		this.bounds3.width = TONGUE_TIP_WIDTH;
		this.bounds3.height = TONGUE_TIP_HEIGHT;
        this.bounds.lowerLeft.set(position).sub(TONGUE_TIP_WIDTH / 2, TONGUE_TIP_HEIGHT / 2);
        this.bounds2.lowerLeft.set(position).sub(TONGUE_TIP_WIDTH / 2, TONGUE_TIP_HEIGHT / 2);
        this.bounds3.lowerLeft.set(position).sub(TONGUE_TIP_WIDTH / 2, TONGUE_TIP_HEIGHT / 2);
    }

	public void setFast(boolean fast) {
		this.fast = fast;
		if(fast) {
			TONGUE_VELOCITY = TONGUE_FAST_VELOCITY;
		}	
		else {
			TONGUE_VELOCITY = TONGUE_NORMAL_VELOCITY;
		}	

	}

	// calculate End Point
	
	public void setTongueDestination(float angle, float tension) {
		enable();
		invert = false;
		invertEnd = false;
		wayBack = false;
		stateTime = 0;
		this.angle = angle;
		this.tension = tension;
		// The length is tension times the larger of the base's distances to the two top world
		// corners. The end point lies that far from the base in the direction of angle, with 90
		// pointing straight up.
		calculateEndPoint(basePosition.x, basePosition.y, 1f, tension*Math.max(basePosition.dist(World.WORLD_WIDTH, World.WORLD_HEIGHT), basePosition.dist(0f, World.WORLD_HEIGHT)), angle-90f, endPosition);
		position.set(basePosition);
        bounds.lowerLeft.set(position).sub(TONGUE_TIP_WIDTH / 2, TONGUE_TIP_HEIGHT / 2);
        bounds2.lowerLeft.set(position).sub(TONGUE_TIP_WIDTH / 2, TONGUE_TIP_HEIGHT / 2);
        bounds3.lowerLeft.set(position).sub(TONGUE_TIP_WIDTH / 2, TONGUE_TIP_HEIGHT / 2);
		// Dividing by tension cancels its factor in the offset, so speed is TONGUE_VELOCITY times
		// that corner distance whatever the tension; only the end point changes.
		velocity.set((endPosition.x - basePosition.x)*TONGUE_VELOCITY/tension, 
					 (endPosition.y - basePosition.y)*TONGUE_VELOCITY/tension);
		tempDist = position.dist(endPosition);
	}
	
	public void stopThrow() {
		this.wayBack = true;
		// The current tip becomes the end point, so the return leg in update is measured from here
		// and ends after tempDist, the distance back to the base.
		endPosition.set(position);
		tempDist = basePosition.dist(endPosition);
		velocity.mul(-1f);
		this.wayBack = true;
	}

	// slows down and turns back from the current position
	public void invertThrow() {
		// Cuts the speed to a third before reversing, so the return is slower than the outward
		// throw.
		velocity.set(velocity.x/3f, velocity.y/3f);
		stopThrow();
		invert = true;
		invertEnd = false;
	}

	// slows down and turns back, measured from the given tip position
	public void invertThrow(Vector2 tipPosition) {
		velocity.set(velocity.x/3f, velocity.y/3f);
		this.wayBack = true;
		// Unlike the other overload, the return leg is measured from the given tip position rather
		// than from where this tip currently is.
		endPosition.set(tipPosition);
		tempDist = basePosition.dist(endPosition);
		velocity.mul(-1f);
		this.wayBack = true;
		invert = true;
		invertEnd = false;
	}	
	
	public void freeze(float seconds) {
		// Calling again restarts the pause from now with the new length.
		this.freezedTimeStampMillis = System.currentTimeMillis();
		// Multiplied before the cast, so 1.5 seconds freezes for 1500 ms.
		this.freezedMillis = (long)(seconds*1000L);
		this.freezed = true;
	}

	public boolean isFreezed() {
		return this.freezed;
	}
	
	@Override
	public void update(float delta) {
		if(!active) return;
		if(freezed) {
			// While frozen, update returns without moving. The flag is cleared only by the first
			// update after the time has passed, so isFreezed can stay true past expiry.
			if (System.currentTimeMillis() < this.freezedTimeStampMillis + this.freezedMillis) return;
			this.freezed = false;
			this.freezedTimeStampMillis = 0L;
			this.freezedMillis = 0L;
		}
		// The outward leg ends once the tip is at least tempDist from the base, and velocity is
		// flipped for the way home.
		if(!wayBack && position.dist(basePosition) >= tempDist) {
			wayBack = true;
			velocity.mul(-1);
		}
		// The return leg ends once the tip is tempDist from the end point, back at or past the
		// base. A finished inverted throw is reported through invertEnd.
		if(wayBack && position.dist(endPosition) >= tempDist) {
			disable();
			if(invert) {
				invert = false;
				invertEnd = true;
			}
			return;
		}
		else {
			// The step is split into three equal thirds so that bounds2, bounds3 and bounds follow
			// the tip at each third.
			position.add(velocity.x * delta/3f, velocity.y * delta/3f);
			bounds2.lowerLeft.set(position).sub(TONGUE_TIP_WIDTH / 2, TONGUE_TIP_HEIGHT / 2);
			position.add(velocity.x * delta/3f, velocity.y * delta/3f);
			bounds3.lowerLeft.set(position).sub(TONGUE_TIP_WIDTH / 2, TONGUE_TIP_HEIGHT / 2);
			position.add(velocity.x * delta/3f, velocity.y * delta/3f);
			bounds.lowerLeft.set(position).sub(TONGUE_TIP_WIDTH / 2, TONGUE_TIP_HEIGHT / 2);
		}
		stateTime += delta;
	}

	public void calculateEndPoint(float x, float y, float xSize, float ySize, float angle, Vector2 outPoint) {
		// The result is the point ySize away from (x, y) along the rotated up axis, (x − ySize·sin
		// a, y + ySize·cos a), and xSize cancels out. With angle 0 and ySize 5 from (1, 2), it
		// returns (1, 7).
		float w2 = xSize / 2;
		float h2 = ySize / 2;
	
		double alfa = Vector2.TO_RADIANS * angle;

		// Calculate sin and cos
		float cos = (float)Math.cos(alfa);
		float sin = (float)Math.sin(alfa);
	
		// Calculate the corner points at relative origin
		float x1 = w2 * cos - -h2 * sin;
		float y1 = w2 * sin + -h2 * cos;
	
		float x2 = w2 * cos - h2 * sin;
		float y2 = w2 * sin + h2 * cos;
	
		float x4 = -w2 * cos - h2 * sin;
		float y4 = -w2 * sin + h2 * cos;
	
		// Offset by x, y
		float offsetX = x - (x1 - x2)/2;
		float offsetY = y - (y1 - y2)/2;
	
		x2 += offsetX;
		y2 += offsetY;

		x4 += offsetX;
		y4 += offsetY;
	
		// midpoint of the edge between the second and fourth corner
		x4 += (x2 - x4)/2;
		y4 += (y2 - y4)/2;
		
		outPoint.x = x4;
		outPoint.y = y4;
	}

	public void calculateTempEndPoint(float angle, float tension, Vector2 outPoint) {
		// Gives the same end point as setTongueDestination, written to outPoint, without starting
		// a throw or touching any state.
		calculateEndPoint(basePosition.x, basePosition.y, 1f, tension*Math.max(basePosition.dist(World.WORLD_WIDTH, World.WORLD_HEIGHT), basePosition.dist(0f, World.WORLD_HEIGHT)), angle-90f, outPoint);
	}
	
}
