/*
 * Drives a cricket that sits at its start height and hops left or right at random moments. Each
 * update checks a countdown timer. When it expires and the cricket is on the ground, a hop is
 * chosen. Gravity then pulls the cricket back to startY. Landing zeroes the velocity, which is
 * what allows the next hop. Horizontally the cricket wraps around the world edges.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class Cricket extends DynamicGameObject {
    public static final float CRICKET_WIDTH = 0.86169994f;
    public static final float CRICKET_HEIGHT = 0.574f;
    public static final float CRICKET_VELOCITY = 3;
    public static final Vector2 gravity = new Vector2(0.0f, -12f);
    public static final float CRICKET_JUMP_VELOCITY = 11.0f;
    public static final Random rand = new Random();
    public static final int CRICKET_TYPE_ID = 4;
    public static final int CRICKET_SCORE = 15;
    float random = 0;
    /**
     * Seconds to wait before the next hop attempt; re-rolled to a value in [0, 3) after every
     * check.
     */
    float nextCheckPoint = 0;
    float lastElapsed = 0;
    /**
     * 1 while the last hop went left, -1 while it went right.
     */
    public int lastDirection = 1;
    public float startY;

    public Cricket(float x, float y) {
        super(x, y, CRICKET_WIDTH, CRICKET_HEIGHT);

        this.startY = y;
        velocity.set(0.0f, 0.0f);
        lastDirection = 1;


    }

    @Override
    public void update(float deltaTime) {
        if (!active) return;
        // A hop starts only when the timer has passed the checkpoint and the cricket is grounded,
        // since landing sets velocity.y to exactly 0.
        if (lastElapsed > nextCheckPoint) {
            if (velocity.y == 0) {
                random = rand.nextFloat();
                // Lifts draws below 0.4 into [0.4, 0.8), so random ends up in [0.4, 1) and a hop
                // is never too weak.
                if (random < 0.4) {
                    random += 0.4f;
                }
                // Draws above 0.7 hop right at 2.1 to 3 units/s; the rest hop left at 1.2 to 2.1
                // units/s.
                if (random > 0.7f) {
                    velocity.set(random * CRICKET_VELOCITY, 0);
                } else {
                    velocity.set(random * -CRICKET_VELOCITY, 0);
                }
                lastDirection = velocity.x < 0 ? 1 : -1;
                // Jump height scales with horizontal speed: random 0.9 gives vx 2.7 and vy 2.7 *
                // 11 / 2 = 14.85.
                velocity.y = Math.abs(velocity.x) * CRICKET_JUMP_VELOCITY / 2;
            }
            lastElapsed = 0;
            nextCheckPoint = rand.nextFloat() * 3;
        }
        velocity.add(0.0f, gravity.y * deltaTime);

        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        bounds.lowerLeft.set(position).sub(CRICKET_WIDTH / 2, CRICKET_HEIGHT / 2);
        // Landing clamps y to startY and stops all motion so the cricket rests until its next hop.
        if (position.y < this.startY) {
            position.y = this.startY;
            velocity.set(0.0f, 0.0f);
        }
        // Leaving past either edge by half its width makes it reappear just beyond the opposite
        // edge.
        if (position.x < -CRICKET_WIDTH / 2) {
            position.x = World.WORLD_WIDTH + CRICKET_WIDTH / 2;
        } else if (position.x > World.WORLD_WIDTH + CRICKET_WIDTH / 2) {
            position.x = -CRICKET_WIDTH / 2;
        }

        lastElapsed += deltaTime;
        stateTime += deltaTime;
    }

}
