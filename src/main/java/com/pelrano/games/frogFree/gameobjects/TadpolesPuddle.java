/*
 * A stationary puddle drawn at a rotation angle, which keeps its own stateTime for animation and
 * advances it only while active. The five-argument constructor allows a size other than the
 * default 2.639 by 1.171.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.GameObject;

// juste en decoration
public class TadpolesPuddle extends GameObject {

    public static final float TADPOLES_PUDDLE_WIDTH = 2.639f;
    public static final float TADPOLES_PUDDLE_HEIGHT = 1.171f;

    /**
     * angle defaults to 0 with the two-argument constructor.
     */
    public float angle, stateTime = 0;

    public TadpolesPuddle(float x, float y) {
        super(x, y, TADPOLES_PUDDLE_WIDTH, TADPOLES_PUDDLE_HEIGHT);
        this.angle = 0;
    }

    public TadpolesPuddle(float x, float y, float angle) {
        super(x, y, TADPOLES_PUDDLE_WIDTH, TADPOLES_PUDDLE_HEIGHT);
        this.angle = angle;
    }

    public TadpolesPuddle(float x, float y, float width, float height, float angle) {
        super(x, y, width, height);
        this.angle = angle;
    }

    public void update (float deltaTime) {
        if (!active) return;
        else {
            stateTime += deltaTime;
        }
    }
}
