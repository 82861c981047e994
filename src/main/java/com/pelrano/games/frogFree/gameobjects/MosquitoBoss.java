/*
 * Describes a path-following boss that counts hits and periodically signals that it should spawn.
 * Each update steps the base movement and oscillates an animation size between 0 and the reference
 * width. It sets newSpawn when more than 0.8 s have passed since the last spawn and the animation
 * is over half-grown. Callers react to newSpawn and then call spawnDone to clear it and restart
 * the cooldown.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;

public class MosquitoBoss extends DynamicGameObject {
    public static final int MOSQUITO_BOSS_TYPE_ID = 14;
    public static final float MOSQUITO_BOSS_WIDTH = 1.92f;
    public static final float MOSQUITO_BOSS_HEIGHT = 1.669f;
    public static final int MOSQUITO_BOSS_SCORE = 10;
    public final int score;
    public final int hitDeath;
    public float animWidth = 0;
    public float animHeight = 0;
    private final float animWidthRef;
    private final float animHeightRef;
    public int hitCount = 0;
    public long nanoTimeStampLastHit = 0;
    /**
     * Fixed size step per update call, independent of deltaTime; at width 1.92 a full sweep takes
     * about 640 updates.
     */
    private float animIncr = 3f / 1000f;
    public long nanoTimeStampLastSpawn = 0;
    public boolean newSpawn = false;

    public MosquitoBoss(Path path, float width, float height, float animWidthRef, float animHeightRef, int score, int hitDeath) {
        super(path, width, height);
        this.score = score;
        this.hitDeath = hitDeath;
        this.animWidthRef = animWidthRef;
        this.animHeightRef = animHeightRef;
    }

    public MosquitoBoss(Path path) {
        // Uses half the reference size for collision bounds (0.96 by 0.8345), score 10 and
        // hitDeath 4.
        this(path, MOSQUITO_BOSS_WIDTH / 2, MOSQUITO_BOSS_HEIGHT / 2, MOSQUITO_BOSS_WIDTH, MOSQUITO_BOSS_HEIGHT, MOSQUITO_BOSS_SCORE, 4);
    }

    public void hit() {
        hitCount++;
        nanoTimeStampLastHit = System.nanoTime();
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // Both conditions must hold: the 0.8 s cooldown since spawnDone and animWidth above half
        // of animWidthRef. Once set, the flag is not cleared here.
        if ((System.nanoTime() - nanoTimeStampLastSpawn) / 1000000000.0f > 0.8f && animWidth > 2f * animWidthRef / 4f) {
            newSpawn = true;
        }
        animWidth += animIncr;
        // Height grows by the reference height/width ratio for each width step, keeping
        // proportions.
        animHeight += (animHeightRef / animWidthRef) * animIncr;
        // Flips the step sign when width leaves the range 0 to animWidthRef, so the size pulses
        // back and forth.
        if (animWidth > animWidthRef || animWidth < 0f) animIncr = -animIncr;
    }

    /**
     * Must be called after acting on newSpawn, or the flag remains set and the cooldown never
     * restarts.
     */
    public void spawnDone() {
        newSpawn = false;
        nanoTimeStampLastSpawn = System.nanoTime();
    }
}
