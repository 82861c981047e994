package com.pelrano.games.framework.gl;

import com.pelrano.games.framework.impl.GLGraphics;
import com.pelrano.games.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows frustumWidth x frustumHeight world units (y up) around position on the whole surface;
 * zoom scales the frustum, so zoom 0.5 shows half of it, twice as big.
 */
public class Camera2D {
    /** The frustum of zoom 0 is a point, which glOrthof rejects: this one stands in for it. */
    private static final float MIN_ZOOM = 0.0001f;
    public final Vector2 position;
    public float zoom;
    public final float frustumWidth;
    public final float frustumHeight;
    final GLGraphics glGraphics;

    public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
        this.glGraphics = glGraphics;
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
        // Starts with the frustum's bottom-left corner at world (0, 0).
        this.position = new Vector2(frustumWidth / 2, frustumHeight / 2);
        this.zoom = 1.0f;
    }

    public void setViewportAndMatrices() {
        GL10 gl = glGraphics.getGL();
        // The viewport always covers the whole surface, so the frustum is stretched to its aspect.
        gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        float z = Math.max(zoom, MIN_ZOOM);
        gl.glOrthof(position.x - frustumWidth * z / 2,
                position.x + frustumWidth * z / 2,
                position.y - frustumHeight * z / 2,
                position.y + frustumHeight * z / 2,
                1, -1);
        // Modelview is left at identity, so sprites are given directly in world units.
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /**
     * Turns view pixels (y down) into world units (y up), in place.
     */
    public void touchToWorld(Vector2 touch) {
        // Example: a 480x320 view, a 15x10 frustum, zoom 1 and the camera at (7.5, 5) turn touch
        // (240, 80) into (7.5, 7.5).
        touch.x = (touch.x / glGraphics.getWidth()) * frustumWidth * zoom;
        touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight * zoom;
        touch.add(position.x, position.y).sub(frustumWidth * zoom / 2, frustumHeight * zoom / 2);
    }
}
