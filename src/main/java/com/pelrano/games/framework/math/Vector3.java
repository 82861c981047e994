/*
 * A plain holder of three public float coordinates; the no-argument constructor leaves them at
 * zero.
 */
package com.pelrano.games.framework.math;

public class Vector3 {
    public float x, y, z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
