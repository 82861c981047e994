/*
 * Describes a static pear with fixed size, type and score. Its update adds elapsed time to
 * stateTime after the base update.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

public class Pear extends DynamicGameObject {
    public static final float PEAR_WIDTH = 0.51319647f;
    public static final float PEAR_HEIGHT = 0.7324219f;
    public static final float PEAR_VELOCITY = 1.0f;
    public static final int PEAR_TYPE_ID = 16;
    public static final int PEAR_SCORE = 5;


    public Pear(float x, float y) {
        super(x, y, PEAR_WIDTH, PEAR_HEIGHT);
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        stateTime += deltaTime;
    }
}
