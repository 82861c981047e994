/*
 * Path-following boss with a small hit box and a separate animated size that pulses between zero
 * and a reference size. update advances the pulse and raises newSting when enough time has passed
 * and the pulse is large enough. stingThrown clears the flag and restarts the timer, and hit
 * counts hits with a timestamp.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;

public class WaspBoss extends DynamicGameObject {

	public static final float WASP_BOSS_WIDTH = 2.316f;
	public static final float WASP_BOSS_HEIGHT = 1.918f;

	public static final int WASP_BOSS_SCORE = 10;
	public static final int WASP_BOSS_TYPE_ID = 22;

	public final int score;
	public final int hitDeath;
    public float animWidth = 0f;
    public float animHeight = 0f;
	public int hitCount = 0;
	public long nanoTimeStampLastHit = 0;

	private final float animWidthRef;
	private final float animHeightRef;
	private float animIncr = 0.003f;

	public long nanoTimeStampLastSting = 0;
	public boolean newSting = false;

	public WaspBoss(Path p) {
		// The default hit box is half the animation reference size, for example 1.158 against
		// 2.316.
		this(p, 1.158f, 0.959f, WASP_BOSS_WIDTH, WASP_BOSS_HEIGHT, WASP_BOSS_SCORE, 4);
	}

	public WaspBoss(Path p, float boundsWidth, float boundsHeight, 
					float animWidthRef, float animHeightRef, int score, int hitDeath) {
		super(p, boundsWidth, boundsHeight);
		this.score = score;
		this.hitDeath = hitDeath;
		this.animWidthRef = animWidthRef;
		this.animHeightRef = animHeightRef;
	}

	public void hit() {
		hitCount++;
		nanoTimeStampLastHit = System.nanoTime();
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// A sting becomes due when over 0.4 s have passed since the last one and the pulse is
		// beyond half its reference width, which is 1.158 for the default boss.
		if((System.nanoTime() - this.nanoTimeStampLastSting)/1000000000f > 0.4f &&
		   this.animWidth > (this.animWidthRef * 2f/4f)
		)
			this.newSting = true;

		// The pulse grows by a fixed step per update call, not scaled by deltaTime, and the height
		// step keeps the reference aspect ratio. The direction flips once the width passes the
		// reference or drops below zero.
		animWidth += animIncr;
		animHeight += (animHeightRef/animWidthRef) * animIncr;
		if(animWidth > animWidthRef ||
		   animWidth < 0f) {
				animIncr = -animIncr;
		}
	}

	public void stingThrown() {
		this.newSting = false;
		this.nanoTimeStampLastSting = System.nanoTime();
	}

}
