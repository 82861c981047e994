/*
 * A 3D game object that carries its own velocity and acceleration vectors; no code here applies
 * them to its position.
 */
package com.pelrano.games.framework;

import com.pelrano.games.framework.math.Vector3;

public class DynamicGameObject3D extends GameObject3D{
    public final Vector3 velocity;
    public final Vector3 accel;

    public DynamicGameObject3D(float x, float y, float z, float size) {
        super(x, y, z, size);
        this.velocity = new Vector3();
        this.accel = new Vector3();
    }
}
