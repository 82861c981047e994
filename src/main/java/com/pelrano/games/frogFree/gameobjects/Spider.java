/*
 * A spider hanging between the floor and startY. At random intervals of 0 to 4 seconds it switches
 * between hanging still and moving up or down at a random speed, and it bounces back at either
 * limit.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

import java.util.Random;

public class Spider extends DynamicGameObject {
	public static final float SPIDER_WIDTH = 0.58049995f;
	public static final float SPIDER_HEIGHT = 0.6984f;
	public static final float SPIDER_VELOCITY = 1f;
	public static final int SPIDER_SCORE = 15;
	public static final int SPIDER_TYPE_ID = 10;

	float random = 0, nextCheckPoint = 0, lastElapsed = 0;
	public float startY;
	public static final Random rand = new Random();

	public Spider(float x, float startY) {
        super(x, startY, SPIDER_WIDTH, SPIDER_HEIGHT);
		this.startY = startY;

		// The loop below redraws until the value is at least 0.1, so the starting speed is 0.3 to
		// 3.
		random = rand.nextFloat();
		while (random < 0.1) random = rand.nextFloat();
        velocity.set(0f, random * SPIDER_VELOCITY * 3);
	}

	@Override
	public void update (float deltaTime) {
		if (!active) return;

		else {
			if (lastElapsed > nextCheckPoint) {
				lastElapsed = 0;
				nextCheckPoint = rand.nextFloat() * 4f;
				if (velocity.y == 0) {
					random = rand.nextFloat();
					// dans 50% des cas
					if (random > 0.5f) velocity.set(0f, random * SPIDER_VELOCITY * 3);
					else velocity.set(0f, random * -1f * SPIDER_VELOCITY * 3);
				}
				else {
					velocity.set(0f, 0f);
				}
			}
			
			position.add(0, velocity.y * deltaTime);
			bounds.lowerLeft.set(position).sub(SPIDER_WIDTH / 2, SPIDER_HEIGHT / 2);
			
			// At either limit the random speed is replaced by 1, pointing away from the limit.
			// Because the spider starts at startY moving up, its first update already clamps it
			// there and sends it down.
			if (position.y < ((SPIDER_HEIGHT / 2))) {
				position.y = (SPIDER_HEIGHT / 2);
				velocity.y = 1;
			}
			if (position.y > startY) {
				position.y = startY;
				velocity.y = -1;
			}
			
			lastElapsed += deltaTime;
			stateTime += deltaTime;
		}
	}
}
