/*
 * Animates a chosen bug's sprite spinning and scaling in place. reset picks the sprite frame and
 * base size by type ID, and update changes ratio and turns angle at constant rates until the set
 * number of turns is done. After that, angle holds its final value and timeAfterEnd counts the
 * seconds since the spin ended, for callers to read. The object never moves, because velocity is
 * zeroed in both the constructor and reset. Drawing reads texReg, angle and
 * rotatingBugWidth/Height, and update keeps the last two in step with ratio.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.gl.Animation;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.frogFree.Assets;

public class RotatingBug extends DynamicGameObject {
	/**
	 * Static and not final: every reset overwrites this base size for all RotatingBug instances,
	 * so each instance's size follows whichever type was reset last.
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
        // The bounds are sized from the static base size as it stands before reset(bugID) below
        // runs, and update never changes them.
        super (x, y, startRatio * ROTATING_BUG_WIDTH, startRatio * ROTATING_BUG_HEIGHT);
        rotatingBugWidth = startRatio * ROTATING_BUG_WIDTH;
        rotatingBugHeight = startRatio * ROTATING_BUG_HEIGHT;
        this.startRatio = startRatio;
        ratio = startRatio;
        this.endRatio = endRatio;
        this.duration = duration;
        this.rotations = rotations;
        // Rates are per second: startRatio 0.5, endRatio 1.5 and duration 2 give ratioIncr 0.5,
        // and rotations 3 gives angleIncr 3*360/2 = 540 degrees per second. A duration of 0 makes
        // both float divisions infinite or NaN.
        ratioIncr = (endRatio - startRatio) / duration;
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
		    // With rotations 0 the spin counts as finished on the first update, so ratio never
		    // changes. On the step that overshoots the total, the angle is snapped back to exactly
		    // that total.
		    if (angle >= rotations * 360) {
                angle = rotations * 360;
                timeAfterEnd += deltaTime;
            }
            else {
		        ratio += ratioIncr * deltaTime;
		        rotatingBugWidth = ratio * ROTATING_BUG_WIDTH;
		        rotatingBugHeight = ratio * ROTATING_BUG_HEIGHT;

                angle += angleIncr * deltaTime;

                // stateTime stops advancing once the spin ends.
                stateTime += deltaTime;
            }
		}
	}

	/**
	 * Restarts the spin for bug type id. It sets texReg to the first frame of that type's
	 * animation, or to its still sprite, and sets the shared base size. It then restores ratio to
	 * startRatio and zeroes angle and timeAfterEnd, leaving stateTime as it was.
	 */
	public void reset (int id){
        switch (id){
            case BeeBoss.BEE_BOSS_TYPE_ID:
                ROTATING_BUG_WIDTH = BeeBoss.BEE_BOSS_WIDTH;
                ROTATING_BUG_HEIGHT = BeeBoss.BEE_BOSS_HEIGHT;
                texReg = Assets.beeBossAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case Ant.ANT_TYPE_ID:
                ROTATING_BUG_WIDTH = Ant.ANT_WIDTH;
                ROTATING_BUG_HEIGHT = Ant.ANT_HEIGHT;
                texReg = Assets.antAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case Bee.BEE_TYPE_ID:
                // The Bee and ButterFly heights here are literal values, not the class constants
                // the other cases use.
                ROTATING_BUG_WIDTH = 0.94960004f;
                ROTATING_BUG_HEIGHT = 0.48000002f;
                texReg = Assets.beeAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case ButterFly.BUTTERFLY_TYPE_ID:
                ROTATING_BUG_WIDTH = ButterFly.BUTTERFLY_WIDTH;
                ROTATING_BUG_HEIGHT = 0.85800004f;
                texReg = Assets.butterFlyAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case Cricket.CRICKET_TYPE_ID:
                ROTATING_BUG_WIDTH = Cricket.CRICKET_WIDTH;
                ROTATING_BUG_HEIGHT = Cricket.CRICKET_HEIGHT;
                // Cricket uses a single still region, not an animation frame.
                texReg = Assets.cricketSit;
                break;
            case DragonFly.DRAGONFLY_TYPE_ID:
                ROTATING_BUG_WIDTH = DragonFly.DRAGONFLY_WIDTH;
                ROTATING_BUG_HEIGHT = DragonFly.DRAGONFLY_HEIGHT;
                texReg = Assets.dragonFlyAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case FireFly.FIREFLY_TYPE_ID:
                ROTATING_BUG_WIDTH = FireFly.FIREFLY_WIDTH;
                ROTATING_BUG_HEIGHT = FireFly.FIREFLY_HEIGHT;
                texReg = Assets.fireFlyAnimationDay.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case Fly.FLY_TYPE_ID:
                ROTATING_BUG_WIDTH = Fly.FLY_WIDTH;
                ROTATING_BUG_HEIGHT = Fly.FLY_HEIGHT;
                texReg = Assets.flyAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case LadyBug.LADYBUG_TYPE_ID:
                ROTATING_BUG_WIDTH = LadyBug.LADYBUG_WIDTH;
                ROTATING_BUG_HEIGHT = LadyBug.LADYBUG_HEIGHT;
                texReg = Assets.ladyBugAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case SpiderBoss.SPIDER_BOSS_TYPE_ID:
                ROTATING_BUG_WIDTH = SpiderBoss.SPIDER_BOSS_WIDTH;
                ROTATING_BUG_HEIGHT = SpiderBoss.SPIDER_BOSS_HEIGHT;
                texReg = Assets.spiderBossAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case Spider.SPIDER_TYPE_ID:
                ROTATING_BUG_WIDTH = Spider.SPIDER_WIDTH;
                ROTATING_BUG_HEIGHT = Spider.SPIDER_HEIGHT;
                texReg = Assets.spiderAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case Wasp.WASP_TYPE_ID:
                ROTATING_BUG_WIDTH = Wasp.WASP_WIDTH;
                ROTATING_BUG_HEIGHT = Wasp.WASP_HEIGHT;
                texReg = Assets.waspAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case Worm.WORM_TYPE_ID:
                ROTATING_BUG_WIDTH = Worm.WORM_WIDTH;
                ROTATING_BUG_HEIGHT = Worm.WORM_HEIGHT;
                texReg = Assets.wormAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case Mosquito.MOSQUITO_TYPE_ID:
                ROTATING_BUG_WIDTH = Mosquito.MOSQUITO_WIDTH;
                ROTATING_BUG_HEIGHT = Mosquito.MOSQUITO_HEIGHT;
                texReg = Assets.mosquitoAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            case MosquitoBoss.MOSQUITO_BOSS_TYPE_ID:
                ROTATING_BUG_WIDTH = MosquitoBoss.MOSQUITO_BOSS_WIDTH;
                ROTATING_BUG_HEIGHT = MosquitoBoss.MOSQUITO_BOSS_HEIGHT;
                texReg = Assets.mosquitoBossAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING);
                break;
            // An unknown id keeps the previous base size and texReg, but the size, angle and timer
            // resets below still run.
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
