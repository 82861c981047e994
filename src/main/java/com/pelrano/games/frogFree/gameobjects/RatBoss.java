/*
 * A boss rat that either follows a Path or, without one, drifts sideways at a random speed and
 * wraps around the world's edges. The coordinate constructor picks that speed and direction, and
 * the Path constructors leave movement to the path. Each hit() raises hitCount, which callers can
 * compare with the final hitDeath to decide when the boss is beaten.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class RatBoss extends DynamicGameObject {
    public static final float RAT_BOSS_WIDTH = 2.3104f;
    public static final float RAT_BOSS_HEIGHT = 1.0776f;

    public static final int RAT_BOSS_SCORE = -5;
    public static final int RAT_BOSS_TYPE_ID = 29;

    public final int score;
    public final int hitDeath;
    public static final float RAT_BOSS_VELOCITY = 1f;

    public static final Random rand = new Random();
    public int hitCount = 0;
    public long nanoTimeStampLastHit = 0;

    public RatBoss (float x, float y){
        super (x, y, RAT_BOSS_WIDTH, RAT_BOSS_HEIGHT);
        float random;
        random = rand.nextFloat();
        // nextFloat is in [0,1), so speed never exceeds RAT_BOSS_VELOCITY: 0.7 gives +0.7
        // (rightward) and 0.3 gives -0.3 (leftward).
        if (random > 0.5f) velocity.set(random * RAT_BOSS_VELOCITY, 0f);
        else velocity.set(random * -1f * RAT_BOSS_VELOCITY, 0f);
        score = RAT_BOSS_SCORE;
        hitDeath = 4;
    }

    public RatBoss (Path path, int score, int hitDeath){
        super (path, RAT_BOSS_WIDTH, RAT_BOSS_HEIGHT);
        this.score = score;
        this.hitDeath = hitDeath;
    }

    public RatBoss (Path path){
        this (path, RAT_BOSS_SCORE, 4);
    }

    @Override
    public void update (float deltaTime) {
        if (!active) return;
        else if (path != null) super.updatePath (deltaTime);
            else {
                position.add(velocity.x * deltaTime, velocity.y * deltaTime);
                // Wrapping waits until the rat is a half-width past an edge, so it fully leaves
                // the screen before reappearing a half-width beyond the opposite edge.
                if (position.x < ((RAT_BOSS_WIDTH / 2) * -1)) position.x = World.WORLD_WIDTH + ((RAT_BOSS_WIDTH / 2));
                else if (position.x > World.WORLD_WIDTH + (RAT_BOSS_WIDTH / 2)) position.x = (RAT_BOSS_WIDTH / 2) * -1;
                bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);

                stateTime += deltaTime;
            }
    }

    public void hit(){
        // Records the hit time in nanoseconds.
        hitCount++;
        nanoTimeStampLastHit = System.nanoTime();
    }
}
