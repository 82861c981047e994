/*
 * Describes a stationary hive that counts hits and records the time of the latest one. Its update
 * adds elapsed time to stateTime on top of the base update.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

public class Hive extends DynamicGameObject {
    public static final float HIVE_WIDTH = 1.363f;
    public static final float HIVE_HEIGTH = 1.757f;
    /**
     * A per-instance constant of 4; the class itself never compares hitCount against it.
     */
    public final int hitsBeforeExploding = 4;
    public static final int HIVE_TYPE_ID = 21;
    public static final int HIVE_SCORE = 2;
    public long nanoTimeStampLastHit = 0;
    public int hitCount = 0;

    public Hive(float x, float y) {
        super(x, y, HIVE_WIDTH, HIVE_HEIGTH);


    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        stateTime += deltaTime;

    }

    /**
     * Increments the hit count and stamps System.nanoTime so callers can time effects since the
     * hit.
     */
    public void hit() {
        hitCount++;
        nanoTimeStampLastHit = System.nanoTime();

    }

}
