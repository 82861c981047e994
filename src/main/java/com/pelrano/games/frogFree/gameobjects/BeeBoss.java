/*
 * A boss bee drawn with pulsing wings. By default its hit box is half its drawn size, it is worth
 * 10 points and hitDeath is 4. hit counts hits and stamps the time. update raises newSting when
 * 0.5 s have passed since the last sting and the wings are past half width; stingThrown clears the
 * flag and restarts that timer.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;

public class BeeBoss extends DynamicGameObject {
	public static final float BEE_BOSS_WIDTH = 2.316f;
	public static final float BEE_BOSS_HEIGHT = 1.918f;
	public static final int BEE_BOSS_SCORE = 10;
	public static final int BEE_BOSS_TYPE_ID = 0;

	public float animWidth = 0;
	public float animHeight= 0;
	/**
	 * Per-update wing step in world units; its sign flips at each end of the swing.
	 */
	private float animIncr = 0.003f;
	private final float animWidthRef;
	private final float animHeightRef;
	public final int score;	// Bee Boss points value
	public final int hitDeath;
	public int hitCount = 0;
	public long nanoTimeStampLastHit = 0;
	public long nanoTimeStampLastSting = 0;
	public boolean newSting = false;

	public BeeBoss(Path path, float beeBossWidth, float beeBossHeight, float animWidthRef, float animHeightRef, int score, int hitDeath) {
		super(path, beeBossWidth, beeBossHeight);
		this.score = score;
		this.hitDeath = hitDeath;
		this.animWidthRef = animWidthRef;
		this.animHeightRef = animHeightRef;
	}

	public BeeBoss(Path path) {
		this(  path, BEE_BOSS_WIDTH/2, BEE_BOSS_HEIGHT/2, BEE_BOSS_WIDTH, BEE_BOSS_HEIGHT, BEE_BOSS_SCORE, 4);

	}

	public void hit() {
		hitCount++;
		nanoTimeStampLastHit = System.nanoTime();
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		// sting
		if((System.nanoTime() - nanoTimeStampLastSting) / 1000000000.0f > 0.5f && animWidth > animWidthRef * 2/4)
			newSting = true;

		// wing animation
		animWidth +=  animIncr;
		// Height grows in the reference height-to-width ratio, so the wing shape keeps its
		// proportions.
		animHeight += (animHeightRef/animWidthRef)*animIncr;
		// The step counts per update, not per second, so the wing width swings between about 0 and
		// animWidthRef at a rate tied to frame rate.
		if(animWidth > animWidthRef ||  animWidth < 0) {
			animIncr = -animIncr;
		}
	}

	public void stingThrown() {
		newSting = false;
		nanoTimeStampLastSting = System.nanoTime();
	}

}
