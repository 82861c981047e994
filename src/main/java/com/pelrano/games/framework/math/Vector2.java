/*
 * A mutable 2D point or vector. set, add, sub and mul change it in place and return it, so calls
 * can be chained. angle and dist measure from this point to another.
 */
package com.pelrano.games.framework.math;

public class Vector2 {
    /**
     * Multiply degrees by this to get radians: 180 gives pi.
     */
    public static float TO_RADIANS = (1 / 180.0f) * (float) Math.PI;
    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2 set(Vector2 other) {
        return set(other.x, other.y);
    }

    public Vector2 add(float x, float y) {
        this.x += x;
        this.y += y;
        return this;
    }

    public Vector2 sub(float x, float y) {
        this.x -= x;
        this.y -= y;
        return this;
    }

    public Vector2 mul(float scalar) {
        this.x *= scalar;
        this.y *= scalar;
        return this;
    }

    /**
     * Direction from this point to (x, y) in degrees, counter-clockwise from +x, in [0, 360).
     */
    public float angle(float x, float y) {
        // atan2 gives radians in [-pi, pi], which are turned into degrees here. For example, from
        // the origin toward (0, -1) gives -90, and adding 360 makes it 270.
        float angle = (float) Math.atan2(y - this.y, x - this.x) * 180 / (float) Math.PI;
        if (angle < 0)
            angle += 360;
        return angle;
    }

    public float dist(Vector2 other) {
        return dist(other.x, other.y);
    }

    public float dist(float x, float y) {
        float distX = this.x - x;
        float distY = this.y - y;
        // Euclidean distance: from (0,0) to (3,4) it is 5.
        return (float) Math.sqrt(distX * distX + distY * distY);
    }
}
