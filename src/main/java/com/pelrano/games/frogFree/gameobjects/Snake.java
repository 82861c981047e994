/*
 * A snake that crosses the screen along one of three rows, pausing 0 to 3 seconds before each
 * crossing. Once off screen it takes a random new row, with that row's size and speed, and
 * re-enters from the side it left, heading back.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

import java.util.Random;

public class Snake extends DynamicGameObject {
	public static final float SNAKE_WIDTH = 2.199f;
	public static final float SNAKE_HEIGHT = 1.494f;
    public float snakeWidth = SNAKE_WIDTH, snakeHeight = SNAKE_HEIGHT;
	public static final int SNAKE_SCORE = -15;
	public static final int SNAKE_TYPE_ID = 27;
	public float[] rows = new float[]{2.4f, 3.9f, 5.5f};
	public float[] sizeRatios = new float[] {1.1f, 0.8f, 0.5f};
	public float[] velocities = new float[] {0.9f, 1.7f, 1.9f};
	public int currentRow = 0;
	public float currentPause = 0f;
	public float pauseTimeElapsed = 0f;

    Random rand;

	public Snake() {
        super(11.0995f, 2.1f, 1.7592f, 0.747f);
		rand = new Random();
		currentRow = rand.nextInt(rows.length);
		// snakeWidth/Height are the drawn size for the row; the bounds keep the fixed 1.7592 by
		// 0.747 size passed to super.
		snakeWidth = SNAKE_WIDTH * sizeRatios[currentRow];
		snakeHeight = SNAKE_HEIGHT * sizeRatios[currentRow];
        position.set(11.8691500f , rows[currentRow]);
		bounds.lowerLeft.set(position).sub(0.8796f, 0.747f);
		velocity.set(-velocities[currentRow], 0);
		currentPause = rand.nextFloat() * 3f + 0;
		pauseTimeElapsed = 0f;
	}

	@Override
	public void update (float deltaTime) {
		if (!active) return;

		else {
			pauseTimeElapsed += deltaTime;

			stateTime += deltaTime;
			if (pauseTimeElapsed >= currentPause) {

				// On the first row the snake speeds up to 3 once it passes x 9 heading left or x 1
				// heading right; the next respawn restores the row speed.
				if (currentRow == 0){
					if (velocity.x < 0) {
						if (position.x < 9)
							velocity.x = -3;
					}
					else  {
						if (position.x > 1)
							velocity.x = +3;
					}

				}
					position.add(velocity.x * deltaTime, 0);
					bounds.lowerLeft.set(position).sub(0.8796f, 0.747f);
					// Example: heading left on row 1 at -1.7, it passes -3.7383, draws row 2, and
					// restarts at x -1.86915, y 5.5, moving right at 1.9 after a new pause.
					if ((position.x < -3.7382998f) || (position.x > 13.7383f)) {
						currentRow = rand.nextInt(rows.length);
						snakeWidth = SNAKE_WIDTH * sizeRatios[currentRow];
						snakeHeight = SNAKE_HEIGHT * sizeRatios[currentRow];
						if (velocity.x < 0) {
							this.velocity.set(velocities[currentRow], 0);
							position.set(-1.8691500f, rows[currentRow]);
						} else {
							this.velocity.set(-velocities[currentRow], 0);
							position.set(11.8691500f, rows[currentRow]);
						}
						bounds.lowerLeft.set(position).sub(0.8796f, 0.747f);
						currentPause = rand.nextFloat() * 3f + 0;
						pauseTimeElapsed = 0f;
					}
			}
		}
	}
}
