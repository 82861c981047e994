/*
 * Describes a rat that takes hits and either walks along a path or walks horizontally with
 * wrap-around. Hit tracking and the hitDeath threshold are kept on the object for callers to
 * compare. hit counts a hit and stamps the time, while hitNoCount only stamps the time.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class Rat extends DynamicGameObject {
    public static final float RAT_WIDTH = 1.211f;
    public static final float RAT_HEIGHT = 0.5327f;
    public static final float RAT_HIT_HEIGHT = 0.5327f;
    public static final float RAT_VELOCITY = 1;
    public static final int RAT_TYPE_ID = 28;
    public static final int RAT_SCORE = -5;
    public static final Random rand = new Random();
    public int hitDeath = 0;
    public int hitCount = 0;
    public long nanoTimeStampLastHit = 0;


    public Rat(float x, float y, int hitDeath) {
        // Collision bounds are 1.3 times the rat's nominal size.
        super(x, y, RAT_WIDTH * 1.3f, RAT_HEIGHT * 1.3f);


        float random = rand.nextFloat();
        // For draws above 0.5 it walks right at 0.5 to 1 unit/s; otherwise it walks left at 0 to
        // 0.5 units/s, and a draw of 0 leaves it standing.
        if (random > 0.5f) {
            velocity.set(random * RAT_VELOCITY, 0);
        } else {
            velocity.set(random * -RAT_VELOCITY, 0);
        }
        this.hitDeath = hitDeath;

    }

    public Rat(float[] points, boolean isClosed, boolean isLooping, int type) {
        super(points, isClosed, isLooping, RAT_WIDTH, RAT_HEIGHT);


    }

    public Rat(Path path, int hitDeath) {
        super(path, RAT_WIDTH * 1.3f, RAT_HEIGHT * 1.3f);

        this.hitDeath = hitDeath;
    }

    public void hit() {
        hitCount++;
        nanoTimeStampLastHit = System.nanoTime();

    }

    /**
     * Refreshes the last-hit time without adding to hitCount.
     */
    public void hitNoCount() {
        nanoTimeStampLastHit = System.nanoTime();

    }

    @Override
    public void update(float deltaTime) {
        if (!active) return;
        // With a path the base path step handles movement; stateTime is advanced only in the
        // free-walking branch below.
        if (path != null) {
            super.updatePath(deltaTime);
        } else {
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
            // Wrapping uses the nominal RAT_WIDTH, while bounds below use the scaled bounds size.
            if (position.x < -RAT_WIDTH / 2) {
                position.x = World.WORLD_WIDTH + RAT_WIDTH / 2;
            } else if (position.x > World.WORLD_WIDTH + RAT_WIDTH / 2) {
                position.x = -RAT_WIDTH / 2;
            }
            // Re-centres the collision box on the new position using its own width and height.
            bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
            stateTime += deltaTime;
        }
    }
}
