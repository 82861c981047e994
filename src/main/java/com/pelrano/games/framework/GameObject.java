/*
 * Holds an object's centre, a box of its size centred there, and an active flag; enable and
 * disable record the System.nanoTime of each change.
 */
package com.pelrano.games.framework;

import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;

/**
 * A thing in the world: its centre and a box of its size centred on it.
 */
public class GameObject {
    public final Vector2 position;
    public final Rectangle bounds;
    public boolean active = true;
    public boolean hit = false;
    /**
     * Set by the constructor, enable and disable, so it tells how long the current active state
     * has lasted.
     */
    public long nanoTimeStampChangeStatus;

    public GameObject(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        // The box's corner is the centre less half the size: at (10, 5) with size 4 x 2 it starts
        // at (8, 4).
        this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
        nanoTimeStampChangeStatus = System.nanoTime();
    }

    public void enable() {
        active = true;
        nanoTimeStampChangeStatus = System.nanoTime();
    }

    public void disable() {
        active = false;
        nanoTimeStampChangeStatus = System.nanoTime();
    }
}
