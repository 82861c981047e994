/*
 * Describes a static mushroom with fixed size, type and score. It advances stateTime each update
 * after the base update.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

public class Mushroom extends DynamicGameObject {
    public static final float MUSHROOM_WIDTH = 0.6920821f;
    public static final float MUSHROOM_HEIGHT = 0.703125f;
    public static final float MUSHROOM_VELOCITY = 1.0f;
    public static final int MUSHROOM_TYPE_ID = 30;
    public static final int MUSHROOM_SCORE = 5;

    public Mushroom(float x, float y) {
        super(x, y, MUSHROOM_WIDTH, MUSHROOM_HEIGHT);
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // Adds elapsed time to stateTime after the base update.
        stateTime += deltaTime;
    }
}
