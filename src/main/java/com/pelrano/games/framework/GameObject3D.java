/*
 * Holds only a 3D position, set once at construction.
 */
package com.pelrano.games.framework;

import com.pelrano.games.framework.math.Vector3;

public class GameObject3D {
    public final Vector3 position;

    public GameObject3D(float x, float y, float z, float size) {
        this.position = new Vector3(x, y, z);
    }
}
