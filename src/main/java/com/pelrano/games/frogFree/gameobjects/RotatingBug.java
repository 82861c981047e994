package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.gl.Animation;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.frogFree.Assets;

/**
 * Sprite of one of fifteen bug kinds that grows or shrinks from startRatio to endRatio while
 * spinning a set number of turns over duration seconds.
 */
public class RotatingBug extends DynamicGameObject {
	/**
	 * Not final: reset overwrites these shared statics, so every RotatingBug instance sees the
	 * base size of the last bug kind reset.
	 */
	public static float ROTATING_BUG_WIDTH = 0.953f;
	public static float ROTATING_BUG_HEIGHT = 3.603f;

	public float rotatingBugWidth;
	public float rotatingBugHeight;
	public float ratio, startRatio, endRatio;
	public float angle, ratioIncr, angleIncr, duration;
	public TextureRegion texReg = null;
	public int bugID = 0;
	public int rotations;
	public float timeAfterEnd = 0f; // temps écoulé après la fin de la rotation

	public RotatingBug (float x, float y, float startRatio, float endRatio, float duration, int rotations, int bugID){
        // Bounds use the default base size, not the kind chosen by reset below, so they can differ
        // from the drawn size.
        super (x, y, startRatio * ROTATING_BUG_WIDTH, startRatio * ROTATING_BUG_HEIGHT);
        rotatingBugWidth = startRatio * ROTATING_BUG_WIDTH;
        rotatingBugHeight = startRatio * ROTATING_BUG_HEIGHT;
        this.startRatio = startRatio;
        ratio = startRatio;
        this.endRatio = endRatio;
        this.duration = duration;
        this.rotations = rotations;
        // Per-second rates; a zero duration gives infinite or NaN increments.
        ratioIncr = (endRatio - startRatio) / duration;
        // Example: 2 rotations over 4 seconds gives 180 degrees per second.
        angleIncr = (rotations * 360) / duration;
        velocity.set(0f, 0f);
        timeAfterEnd = 0f;
        this.bugID = bugID;

        reset (bugID);
    }

	@Override
	public void update (float deltaTime){
	    if (!active) return;
		else {
		    // After the target angle is reached the angle is clamped and only timeAfterEnd grows,
		    // so callers can keep the final pose for a while.
		    if (angle >= rotations * 360) {
                angle = rotations * 360;
                timeAfterEnd += deltaTime;
            }
            else {
		        // Size stops changing at the same moment as rotation, so the final ratio can
		        // overshoot endRatio by up to one frame's step.
		        ratio += ratioIncr * deltaTime;
		        rotatingBugWidth = ratio * ROTATING_BUG_WIDTH;
		        rotatingBugHeight = ratio * ROTATING_BUG_HEIGHT;

                angle += angleIncr * deltaTime;

                stateTime += deltaTime;
            }
		}
	}

	/**
	 * Picks base size and first texture frame for the bug kind; an unknown id keeps the previous
	 * statics and texture.
	 */
	public void reset (int id){
        switch (id){
            case 0:
                ROTATING_BUG_WIDTH = 2.316f;
                ROTATING_BUG_HEIGHT = 1.918f;
                texReg = Assets.beeBossAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 1:
                ROTATING_BUG_WIDTH = 0.645f;
                ROTATING_BUG_HEIGHT = 0.410f;
                texReg = Assets.antAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 2:
                ROTATING_BUG_WIDTH = 0.94960004f;
                ROTATING_BUG_HEIGHT = 0.48000002f;
                texReg = Assets.beeAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 3:
                ROTATING_BUG_WIDTH = 0.924f;
                ROTATING_BUG_HEIGHT = 0.85800004f;
                texReg = Assets.butterFlyAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 4:
                ROTATING_BUG_WIDTH = 0.86169994f;
                ROTATING_BUG_HEIGHT = 0.574f;
                texReg = Assets.cricketSit;
                break;
            case 5:
                ROTATING_BUG_WIDTH = 0.86800003f;
                ROTATING_BUG_HEIGHT = 0.3864f;
                texReg = Assets.dragonFlyAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 6:
                ROTATING_BUG_WIDTH = 0.806f;
                ROTATING_BUG_HEIGHT = 0.644f;
                texReg = Assets.fireFlyAnimationDay.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 7:
                ROTATING_BUG_WIDTH = 0.718f;
                ROTATING_BUG_HEIGHT = 0.571f;
                texReg = Assets.flyAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 8:
                ROTATING_BUG_WIDTH = 0.674f;
                ROTATING_BUG_HEIGHT = 0.424f;
                texReg = Assets.ladyBugAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 9:
                ROTATING_BUG_WIDTH = 1.5008f;
                ROTATING_BUG_HEIGHT = 1.3592f;
                texReg = Assets.spiderBossAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 10:
                ROTATING_BUG_WIDTH = 0.58049995f;
                ROTATING_BUG_HEIGHT = 0.6984f;
                texReg = Assets.spiderAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 11:
                ROTATING_BUG_WIDTH = 0.9646f;
                ROTATING_BUG_HEIGHT = 0.5537f;
                texReg = Assets.waspAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 12:
                ROTATING_BUG_WIDTH = 1.011f;
                ROTATING_BUG_HEIGHT = 0.468f;
                texReg = Assets.wormAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 13:
                ROTATING_BUG_WIDTH = 0.674f;
                ROTATING_BUG_HEIGHT = 0.674f;
                texReg = Assets.mosquitoAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case 14:
                ROTATING_BUG_WIDTH = 1.92f;
                ROTATING_BUG_HEIGHT = 1.669f;
                texReg = Assets.mosquitoBossAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            default:
                break;
        }

        // update size
        rotatingBugWidth = startRatio * ROTATING_BUG_WIDTH;
        rotatingBugHeight = startRatio * ROTATING_BUG_HEIGHT;

        ratio = startRatio;

        angle = 0f;
        timeAfterEnd = 0f;
        velocity.set(0f, 0f);
        this.bugID = id;
    }
}
