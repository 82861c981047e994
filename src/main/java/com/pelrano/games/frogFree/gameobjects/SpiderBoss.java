/*
 * A boss spider that repeatedly drops from startY at a random x to a random depth, sets newSpawn
 * at the bottom and climbs back at speed 9. At the top it waits 3 to 5 seconds before the next
 * drop. Callers react to newSpawn and call spawnDone to clear it, and hit() counts hits against
 * the final hitDeath.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

import java.util.Random;

public class SpiderBoss extends DynamicGameObject {
    public static final float SPIDER_BOSS_WIDTH = 1.5008f;
    public static final float SPIDER_BOSS_HEIGHT = 1.3592f;
    public static final int SPIDER_BOSS_SCORE = 10;
    public static final int SPIDER_BOSS_TYPE_ID = 9;
    public static final float SPIDER_BOSS_VELOCITY = 9f;

    public final int score;
    public final int hitDeath;

    float random = 0, nextCheckPoint = 0, lastElapsed = 0;
    public float startY, minY, maxX, minX, currentEndY = 0f;
    public static final Random rand = new Random();
    public int hitCount = 0;
    public long nanoTimeStampLastHit = 0, nanoTimeStampLastSpawn = 0;
    public boolean newSpawn = false;

    public SpiderBoss(float startY, float minY, float maxX, float minX, int score, int hitDeath) {
        super(rand.nextFloat() * (maxX - minX) + minX, startY, SPIDER_BOSS_WIDTH, SPIDER_BOSS_HEIGHT);
        this.score = score;
        this.hitDeath = hitDeath;
        this.startY = startY;
        this.minY = minY;
        this.maxX = maxX;
        this.minX = minX;

        // The first end depth is in [4, startY - minY), and the starting velocity points up at 3
        // to 9. The first move therefore clamps the spider at startY, which sets up the first real
        // drop.
        currentEndY = rand.nextFloat() * (startY - minY - 4) + 4;
        velocity.set(0, rand.nextFloat() * 6 + 3);
    }

    public SpiderBoss(float startY, float minY, float maxX, float minX) {
        this (startY, minY, maxX, minX, SPIDER_BOSS_SCORE, 4);
    }

    @Override
    public void update (float deltaTime) {
        if (!active) return;
        else {
            // The wait gates all movement; lastElapsed and nextCheckPoint both start at 0, so
            // motion begins on the second update.
            if (lastElapsed > nextCheckPoint) {
                position.add(0, velocity.y * deltaTime);
            }

            if (position.y < currentEndY) {
                position.y = currentEndY;
                newSpawn = true;
                velocity.y = SPIDER_BOSS_VELOCITY;
            }
            if (position.y > startY) {
                position.y = startY;
                lastElapsed = 0;
                nextCheckPoint = rand.nextFloat() * 2.0f + 3f;
                position.x = minX + (rand.nextFloat() * (maxX - minX));
                // Later depths fall in [minY, startY - 5), a range that is non-empty only when
                // startY exceeds minY by more than 5.
                currentEndY = minY + (rand.nextFloat() * (startY - 5 - minY));
                velocity.y = -1f * (rand.nextFloat() * 6 + 3);
            }


            bounds.lowerLeft.set(position).sub(SPIDER_BOSS_WIDTH / 2, SPIDER_BOSS_HEIGHT / 2);

            lastElapsed += deltaTime;
            stateTime += deltaTime;
        }
    }

    public void hit (){
        hitCount++;
        nanoTimeStampLastHit = System.nanoTime();
    }

    public void spawnDone(){
        newSpawn = false;
        nanoTimeStampLastSpawn = System.nanoTime();
    }


}
