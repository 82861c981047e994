/*
 * Describes a path-following boss that takes a number of hits and periodically signals that it is
 * ready to sting. Each update steps the base movement and then grows or shrinks an animation size.
 * It raises newSting once enough time has passed and the animation is more than half-grown. The
 * caller is expected to read newSting, act on it, and then call stingThrown, which clears the flag
 * and restarts the cooldown.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;

public class FlyBoss extends DynamicGameObject {
    public static final int FLY_BOSS_TYPE_ID = 31;
    public static final float FLY_BOSS_WIDTH = 1.803f;
    public static final float FLY_BOSS_HEIGHT = 1.435f;
    public static final int FLY_BOSS_SCORE = 10;
    /**
     * Score and hit threshold are fixed per instance by the constructor.
     */
    public final int score;
    public final int hitDeath;
    public float animWidth = 0;
    public float animHeight = 0;
    private final float animWidthRef;
    private final float animHeightRef;
    public int hitCount = 0;
    public long nanoTimeStampLastHit = 0;
    /**
     * Per-update size step. It is not scaled by deltaTime, so a full sweep of 1.803 takes about
     * 601 updates.
     */
    private float animIncr = 3f / 1000f;
    public long nanoTimeStampLastSting = 0;
    public boolean newSting = false;

    public FlyBoss(Path path, float width, float height, float animWidthRef, float animHeightRef, int score, int hitDeath) {
        super(path, width, height);
        this.score = score;
        this.hitDeath = hitDeath;
        this.animWidthRef = animWidthRef;
        this.animHeightRef = animHeightRef;
    }

    public FlyBoss(Path path) {
        // Collision bounds are half the reference size (0.9015 by 0.7175), with score 10 and 4
        // hits for hitDeath.
        this(path, FLY_BOSS_WIDTH / 2, FLY_BOSS_HEIGHT / 2, FLY_BOSS_WIDTH, FLY_BOSS_HEIGHT, FLY_BOSS_SCORE, 4);
    }

    public void hit() {
        hitCount++;
        nanoTimeStampLastHit = System.nanoTime();
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // Ready only when more than 0.8 s have passed since the last sting and animWidth exceeds
        // half of animWidthRef; the flag then stays set until stingThrown.
        if ((System.nanoTime() - nanoTimeStampLastSting) / 1000000000.0f > 0.8f && animWidth > 2f * animWidthRef / 4f) {
            newSting = true;
        }
        animWidth += animIncr;
        // Height follows width at the reference aspect ratio so the animated shape keeps its
        // proportions.
        animHeight += (animHeightRef / animWidthRef) * animIncr;
        // Reverses direction once width goes past the reference or below zero, making the size
        // oscillate.
        if (animWidth > animWidthRef || animWidth < 0f) animIncr = -animIncr;
    }

    public void stingThrown() {
        newSting = false;
        nanoTimeStampLastSting = System.nanoTime();
    }
}
