/*
 * Drives DynamicGameObject and Path with fixed 0.1-second updates and checks how they follow a
 * path. The tests cover speed factors, waits at a vertex, the two boolean flags, wrap-around at
 * the world's edges and the angle from each vertex to the next. The path arrays give four floats
 * per vertex: x, y, then the values the traces below read as a speed factor and a wait in seconds.
 */
package com.pelrano.games.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DynamicGameObjectTest {

    /**
     * Each update covers 0.1 seconds, so ten frames are one second of game time.
     */
    private static void run(DynamicGameObject object, int frames) {
        for (int i = 0; i < frames; i++)
            object.update(0.1f);
    }

    @Test
    public void reachesVertexOneWhenTheSpeedFactorSays() {
        // (0,0) to (10,0) with factor 0.5: 5 units a second, so vertex 1 after 2 seconds.
        DynamicGameObject bug = new DynamicGameObject(new float[] {0, 0, 0.5f, 0, 10, 0, 0.5f, 0}, true, true, 1, 1);
        // After 20 frames (2 seconds) the bug sits at x = 10, but the vertex index only moves on
        // at the following update.
        run(bug, 20);
        assertEquals(10, bug.position.x, 0.001f);
        assertEquals(0, bug.path.getCurrentPosition());
        run(bug, 1);
        assertEquals(1, bug.path.getCurrentPosition());
        // The path loops, so the next target is vertex 0 again: 10 units back at factor 0.5 gives
        // -5 on x.
        assertEquals(-5, bug.velocity.x, 0.001f);
    }

    @Test
    public void waitHoldsAtAVertexThenGoesOn() {
        // Vertex 1 at (1,0) has a wait of 1. It is current by frame 11 and the bug is still held
        // there at frame 19 (1.9 s). By frame 23 it is moving up toward (1,5).
        DynamicGameObject bug = new DynamicGameObject(new float[] {0, 0, 1, 0, 1, 0, 1, 1, 1, 5, 1, 0}, true, true, 1, 1);
        run(bug, 11);
        assertEquals(1, bug.path.getCurrentPosition());
        run(bug, 8);
        assertEquals(1, bug.position.x, 0.001f);
        assertEquals(0, bug.position.y, 0.001f);
        run(bug, 4);
        assertTrue(bug.position.y > 0);
    }

    @Test
    public void openPathStopsAtItsEnd() {
        // With the first flag false, the bug is still active after 4 seconds, resting on the last
        // vertex (2,0) with zero velocity.
        DynamicGameObject bug = new DynamicGameObject(new float[] {0, 0, 1, 0, 1, 0, 1, 0, 2, 0, 1, 100}, false, true, 1, 1);
        run(bug, 40);
        assertEquals(2, bug.path.getCurrentPosition());
        assertEquals(2, bug.position.x, 0.001f);
        assertEquals(0, bug.velocity.x, 0f);
        assertTrue(bug.active);
    }

    @Test
    public void nonLoopingPathDisablesAtItsLastVertex() {
        // With the second flag false, the bug is still active at 1.5 s and inactive by 2.5 s, once
        // the last vertex is current.
        DynamicGameObject bug = new DynamicGameObject(new float[] {0, 0, 1, 0, 1, 0, 1, 0, 2, 0, 1, 0}, true, false, 1, 1);
        run(bug, 15);
        assertTrue(bug.active);
        run(bug, 10);
        assertTrue(bug.path.isLastPosition());
        assertFalse(bug.active);
    }

    @Test
    public void sineMovementWrapsAtTheWorldsEdges() {
        // Moving past one edge puts the object on the far side. One frame at speed 10 takes 9.9 to
        // 10.9, which becomes -0.5; the next frame at -10 takes -0.5 to -1.5, which becomes 10.5.
        DynamicGameObject fly = new DynamicGameObject(9.9f, 5, 1, 1, 10, 15);
        fly.velocity.set(10, 0);
        run(fly, 1);
        assertEquals(-0.5f, fly.position.x, 0.001f);
        fly.velocity.set(-10, 0);
        run(fly, 1);
        assertEquals(10.5f, fly.position.x, 0.001f);
        // A purely horizontal velocity leaves y at 0.2, even close to the lower edge.
        DynamicGameObject low = new DynamicGameObject(5, 0.2f, 1, 1, 10, 15);
        low.velocity.set(1, 0);
        run(low, 1);
        assertEquals(0.2f, low.position.y, 0.001f);
    }

    @Test
    public void pathAngleAndNextPositionWrap() {
        // From (0,0) to (0,-1) the angle is 270, and from (0,-1) to (1,-1) it is 0. The path is
        // closed, so the last vertex leads back to index 0, and (1,-1) toward (0,0) is 135.
        Path path = new Path(new float[] {0, 0, 1, 0, 0, -1, 1, 0, 1, -1, 1, 0}, true);
        assertEquals(270, path.getCurrentAngle(), 0.001f);
        path.setNextPosition();
        assertEquals(0, path.getCurrentAngle(), 0.001f);
        path.setNextPosition();
        assertTrue(path.isLastPosition());
        assertEquals(0, path.getNextPosition());
        assertEquals(135, path.getCurrentAngle(), 0.001f);
    }
}
