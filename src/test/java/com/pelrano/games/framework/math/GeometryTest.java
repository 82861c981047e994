/*
 * Checks the overlap test against three boxes at once and the direction angle of Vector2.
 */
package com.pelrano.games.framework.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GeometryTest {

    @Test
    public void tipOverlapsAnyOfThreeBoxes() {
        Rectangle bug = new Rectangle(0, 0, 1, 1);
        Rectangle far = new Rectangle(5, 5, 1, 1);
        Rectangle near = new Rectangle(0.5f, 0.5f, 1, 1);
        // Position in the argument list does not matter: the near box, offset by 0.5, overlaps
        // whether it comes last or first.
        assertTrue(OverlapTester.overlapRectangles(bug, far, far, near));
        assertTrue(OverlapTester.overlapRectangles(bug, near, far, far));
        assertFalse(OverlapTester.overlapRectangles(bug, far, far, far));
    }

    @Test
    public void angleIsCounterClockwiseFromXInDegrees() {
        Vector2 frog = new Vector2(160, 100);
        assertEquals(90, frog.angle(160, 200), 0.001f);
        assertEquals(180, frog.angle(60, 100), 0.001f);
        assertEquals(270, frog.angle(160, 0), 0.001f);
        // (260, 0) is at (+100, -100) from the frog: atan2 gives -45 degrees, and adding 360 makes
        // it 315.
        assertEquals(315, frog.angle(260, 0), 0.001f);
    }
}
