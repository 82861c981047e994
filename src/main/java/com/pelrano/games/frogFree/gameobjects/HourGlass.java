/*
 * Animates an hourglass that scales from startRatio to endRatio while spinning a whole number of
 * turns over duration seconds. It starts disabled. Once enabled, update advances scale and angle
 * until the angle reaches the full turn count. It then freezes the angle and counts timeAfterEnd.
 * reset returns scale, angle and the post-end timer to their starting values.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

public class HourGlass extends DynamicGameObject {
    public static final float HOURGLASS_WIDTH = 1.803f;
    public static final float HOURGLASS_HEIGHT = 3.339f;

    public float hourGlassWidth = HOURGLASS_WIDTH;
    public float hourGlassHeight = HOURGLASS_HEIGHT;
    public float angle = 0;
    public float ratio = 0;
    public float startRatio = 0;
    public float endRatio = 0;
    public float ratioIncr = 0;
    public float angleIncr = 0;
    public float duration = 0;
    /**
     * The animation stops when angle reaches rotations * 360; with 0 rotations it ends on the
     * first active update.
     */
    public int rotations = 0;//number of rotations
    public float timeAfterEnd = 0;

    public HourGlass(float x, float y, float startRatio, float endRatio, float duration, int rotations) {
        super(x, y, startRatio * HOURGLASS_WIDTH, startRatio * HOURGLASS_HEIGHT);
        disable();

        // The drawn size lives in these fields, separate from the collision bounds sized at
        // construction.
        this.hourGlassWidth = HOURGLASS_WIDTH * startRatio;
        this.hourGlassHeight = HOURGLASS_HEIGHT * startRatio;
        this.startRatio = startRatio;
        this.ratio = startRatio;
        this.endRatio = endRatio;
        this.duration = duration;
        this.rotations = rotations;
        // Per-second rates: startRatio 0.5, endRatio 1, duration 2 and rotations 3 give ratioIncr
        // 0.25/s and angleIncr 540°/s.
        this.ratioIncr = (endRatio - startRatio) / duration;
        this.angleIncr = (rotations * 360) / duration;
        velocity.set(0, 0);
        timeAfterEnd = 0;
    }

    @Override
    public void update(float deltaTime) {
        if (!active) return;
        // Clamps any overshoot to the exact end angle and from then on only accumulates
        // timeAfterEnd.
        if (angle >= rotations * 360) {
            angle = rotations * 360;
            timeAfterEnd += deltaTime;
            return;
        }
        ratio += ratioIncr * deltaTime;
        hourGlassWidth = HOURGLASS_WIDTH * ratio;
        hourGlassHeight = HOURGLASS_HEIGHT * ratio;
        angle += angleIncr * deltaTime;
        stateTime += deltaTime;
    }

    /**
     * Does not change active or stateTime; it only rewinds the animation values.
     */
    public void reset() {
        hourGlassWidth = HOURGLASS_WIDTH * startRatio;
        hourGlassHeight = HOURGLASS_HEIGHT * startRatio;
        ratio = startRatio;
        angle = 0;
        timeAfterEnd = 0;
        velocity.set(0, 0);
    }

}
