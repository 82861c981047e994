/*
 * Created inactive. Once enabled, it scales its drawn size linearly from startRatio to endRatio
 * while spinning through the given number of full turns over duration. It then holds and counts
 * time in timeAfterEnd, and reset rewinds it.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

public class TongueBonus extends DynamicGameObject {

	public static float TONGUE_BONUS_WIDTH = 0.953f;
	public static float TONGUE_BONUS_HEIGHT = 3.603f;
	public float tongueBonusWidth = TONGUE_BONUS_WIDTH;
	public float tongueBonusHeight = TONGUE_BONUS_HEIGHT;
	public float angle = 0f;
	public float ratio = 0f;
	public float startRatio = 0f;
	public float endRatio = 0f;
	public float ratioIncr = 0f;
	public float angleIncr = 0f;
	public float duration = 0f;
	public int rotations = 0;
	public float timeAfterEnd = 0f;

	public TongueBonus(
							float x, float y,
							float startRatio, float endRatio,
							float duration,
							int rotations
							) {
		// The inherited bounds keep the starting size and are not resized by update; only
		// tongueBonusWidth and tongueBonusHeight follow the ratio.
		super(x, y, TONGUE_BONUS_WIDTH * startRatio, TONGUE_BONUS_HEIGHT * startRatio);
		disable();
		this.tongueBonusWidth = TONGUE_BONUS_WIDTH * startRatio;
		this.tongueBonusHeight = TONGUE_BONUS_HEIGHT * startRatio;
		this.startRatio = startRatio;
		this.ratio = startRatio;
		this.endRatio = endRatio;
		this.duration = duration;
		this.rotations = rotations;
		// Example: start 0.5, end 1, duration 2 and rotations 1 give 0.25 ratio and 180 degrees
		// per unit of delta. After 2 units the angle reaches 360 and the ratio reaches 1.
		this.ratioIncr = (endRatio - startRatio) / duration;
		this.angleIncr = rotations * 360 / duration;
		this.velocity.set(0, 0);
		timeAfterEnd = 0f;
	}

	@Override
	public void update(float delta) {
		if (!active)
			return;
		// Growth stops only when the spin completes, so with zero rotations the size never leaves
		// startRatio.
		if(angle >= rotations * 360) {
			angle = rotations * 360;
			timeAfterEnd += delta;
			return;
		}
		ratio += ratioIncr * delta;
		tongueBonusWidth = TONGUE_BONUS_WIDTH * ratio;
		tongueBonusHeight = TONGUE_BONUS_HEIGHT * ratio;
		angle += angleIncr * delta;
		stateTime += delta;
	}

	public void reset() {
		tongueBonusWidth = TONGUE_BONUS_WIDTH * startRatio;
		tongueBonusHeight = TONGUE_BONUS_HEIGHT * startRatio;
		ratio = startRatio;
		angle = 0f;
		timeAfterEnd = 0f;
		this.velocity.set(0, 0);
	}

}
