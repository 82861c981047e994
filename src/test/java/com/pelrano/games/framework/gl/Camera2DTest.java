/*
 * Checks Camera2D.touchToWorld for a 320×480 frustum on a 480×800 surface. Touch coordinates scale
 * to the frustum, y is flipped, and zoom shrinks the frustum around the camera position.
 */
package com.pelrano.games.framework.gl;

import static org.junit.Assert.assertEquals;

import com.pelrano.games.framework.impl.GLGraphics;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.stubs.GL10Stub;

import org.junit.Test;

public class Camera2DTest {

    private static Camera2D camera(float zoom) {
        GLGraphics glGraphics = new GLGraphics(null);
        glGraphics.setGL(GL10Stub.create());
        glGraphics.setSize(480, 800);
        // Touches scale by 320/480 on x and 480/800 on y; the trace below implies a default
        // position at the frustum's centre, (160, 240).
        Camera2D camera = new Camera2D(glGraphics, 320, 480);
        camera.zoom = zoom;
        return camera;
    }

    private static void assertWorld(Camera2D camera, float touchX, float touchY, float worldX, float worldY) {
        Vector2 point = new Vector2(touchX, touchY);
        camera.touchToWorld(point);
        assertEquals(worldX, point.x, 0.001f);
        assertEquals(worldY, point.y, 0.001f);
    }

    @Test
    public void viewCornersAndCentreMapToTheFrustumsWithYFlipped() {
        Camera2D camera = camera(1);
        // The top-left touch maps to the world's top-left corner (0, 480) because y is flipped.
        assertWorld(camera, 0, 0, 0, 480);
        assertWorld(camera, 480, 800, 320, 0);
        assertWorld(camera, 240, 400, 160, 240);
    }

    @Test
    public void zoomScalesTheFrustumAroundThePosition() {
        Camera2D camera = camera(0.5f);
        camera.position.set(100, 200);
        // Zoom 0.5 halves the frustum to 160×240, so its corners lie 80 and 120 from the position.
        assertWorld(camera, 0, 0, 100 - 80, 200 + 120);
        assertWorld(camera, 480, 800, 100 + 80, 200 - 120);
        assertWorld(camera, 240, 400, 100, 200);

        // At zoom 0 the frustum has no size, so every touch maps to the position itself.
        camera.zoom = 0;
        camera.setViewportAndMatrices();
        assertWorld(camera, 0, 0, 100, 200);
    }
}
