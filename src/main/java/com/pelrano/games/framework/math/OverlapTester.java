/*
 * Static intersection tests on Rectangles: two boxes overlap only when their spans meet strictly
 * on both axes, and a point on a box's border still counts as inside.
 */
package com.pelrano.games.framework.math;

public class OverlapTester {
    public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
        // Strict comparisons: unit boxes at x 0 and x 1 only share an edge, so they do not
        // overlap.
        return r1.lowerLeft.x < r2.lowerLeft.x + r2.width && r1.lowerLeft.x + r1.width > r2.lowerLeft.x
                && r1.lowerLeft.y < r2.lowerLeft.y + r2.height && r1.lowerLeft.y + r1.height > r2.lowerLeft.y;
    }

    /**
     * True when r overlaps any of a, b and c.
     */
    public static boolean overlapRectangles(Rectangle r, Rectangle a, Rectangle b, Rectangle c) {
        return overlapRectangles(r, a) || overlapRectangles(r, b) || overlapRectangles(r, c);
    }

    /**
     * Inclusive bounds: (1, 0.5) lies on the border of a unit box at the origin and counts as
     * inside.
     */
    public static boolean pointInRectangle(Rectangle r, Vector2 p) {
        return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x
                && r.lowerLeft.y <= p.y && r.lowerLeft.y + r.height >= p.y;
    }
}
