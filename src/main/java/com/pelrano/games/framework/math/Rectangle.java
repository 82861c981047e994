package com.pelrano.games.framework.math;

/**
 * An axis-aligned box given by its lower-left corner (y up) and its size.
 */
public class Rectangle {
    /**
     * The reference is final, but its x and y can change; move the box by setting lowerLeft.
     */
    public final Vector2 lowerLeft;
    public float width, height;

    public Rectangle(float x, float y, float width, float height) {
        this.lowerLeft = new Vector2(x, y);
        this.width = width;
        this.height = height;
    }
}
