/*
 * Tracks an aiming drag. setStartingTouchPoint anchors the drag and arms the arrow. Each
 * setCurrentTouchPoint then turns the distance and direction from that anchor into tension and
 * angle, and reset disarms it. When startAngle and endAngle differ, the angle is snapped so that
 * it can never rest in the band between the two limits.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.GameObject;
import com.pelrano.games.framework.math.Vector2;

public class TensorArrow extends GameObject {

	public static final float ARROW_WIDTH = 0.371875f;
	public static final float ARROW_HEIGHT = 2.0342f;

	/**
	 * A value of zero or less leaves tension uncapped.
	 */
	public float maxTension = 0f;
	public float angle = 90f;
	public float tension = 0f;

	public final Vector2 startingTouchPoint = new Vector2(0,0);
    public float startAngle = 0f;
    public float endAngle = 0f;

	float stateTime = 0;

	public TensorArrow(float x, float y) {
		super(x, y, ARROW_WIDTH, ARROW_HEIGHT);
		active = false;
	}

    public TensorArrow(float x, float y, float maxTension, float startAngle, float endAngle) {
        super(x, y, ARROW_WIDTH, ARROW_HEIGHT);
        active = false;
        this.maxTension = maxTension;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

	public void setStartingTouchPoint(float x, float y) {
		startingTouchPoint.set(x, y);
		angle = 90f;
		active = true;
		tension = 0;
	}
	
	public void reset() {
		startingTouchPoint.set(0,0);
		active = false;
		tension = 0;
	}	

	public void setCurrentTouchPoint(float x, float y) {
		// Tension is the drag length divided by 1.5, so a drag of 3 units gives 2. The cap then
		// applies: with maxTension 1.5 it becomes 1.5.
		tension = startingTouchPoint.dist(x, y)/1.5f;
		if(maxTension > 0 && tension > maxTension) tension = maxTension;
		angle = startingTouchPoint.angle(x, y);
        if(startAngle == endAngle) return;
        if(startAngle > endAngle) { // startAngle 135, endAngle 45
            float change = Math.abs( (endAngle - startAngle)/2f);
            // An angle strictly between the limits snaps to the nearer one, and exactly halfway
            // goes to endAngle. With 135 and 45, an angle of 90 becomes 45 while 200 is left
            // unchanged.
            if(angle < startAngle && angle > (endAngle + change))
                angle = startAngle; // 110 --> 135
            else if(angle > endAngle && angle <= (endAngle + change)) {
                angle = endAngle;
            }
        }
        else {
            // Here the snapping threshold sits halfway round the arc from endAngle back to
            // startAngle. With start 30 and end 90 it is 240, so 200 becomes 90, 250 becomes 30
            // and 10 becomes 30, while 60 stays.
            float change = (360 - endAngle + startAngle) / 2f;
            if(angle < 360 && angle > (endAngle + change))
                angle = startAngle; // 300 --> 0
            else if(angle < startAngle && angle > (endAngle + change))
                angle = startAngle;
            else if(angle > endAngle && angle <= (endAngle + change)) {
                angle = endAngle;   // 120 --> 45
            }
            else if(angle < startAngle && angle <= (endAngle + change)) {
                angle = startAngle; // -20 --> 0
            }
        }
	}

	public void update(float delta) {
		stateTime += delta;
	}


}
