/*
 * Shows a detail page for one creature or object, chosen by bugNr, on a fixed-camera GUI screen.
 * reset() loads the localized label strings and returns the screen, so callers can write
 * setScreen(screen.reset()); the labels are filled only there, so call it before the screen is
 * shown. update() advances stateTime and turns back-key and touch input into screen changes.
 * present() reads stateTime for animation frames and reads the back/home flags set by update() to
 * draw pressed buttons. Both the back key and the back button return to scoresScreen or
 * scoresScreen2 by comparing bugNr with scoresScreen.scoresNr.
 */
package com.pelrano.games.frogFree;

import com.pelrano.games.framework.Input.KeyEvent;
import com.pelrano.games.framework.Input.TouchEvent;
import com.pelrano.games.framework.gl.Animation;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLScreen;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.frogFree.gameobjects.Ant;
import com.pelrano.games.frogFree.gameobjects.Apple;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.BeeBoss;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Cricket;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.FireFly;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.FlyBoss;
import com.pelrano.games.frogFree.gameobjects.Hive;
import com.pelrano.games.frogFree.gameobjects.IcedBranch;
import com.pelrano.games.frogFree.gameobjects.LadyBug;
import com.pelrano.games.frogFree.gameobjects.MiniMosquito;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.MosquitoBoss;
import com.pelrano.games.frogFree.gameobjects.Mushroom;
import com.pelrano.games.frogFree.gameobjects.Pear;
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.RatBoss;
import com.pelrano.games.frogFree.gameobjects.Resin;
import com.pelrano.games.frogFree.gameobjects.Snake;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.SpiderBoss;
import com.pelrano.games.frogFree.gameobjects.Sting;
import com.pelrano.games.frogFree.gameobjects.Tadpole;
import com.pelrano.games.frogFree.gameobjects.Thorn;
import com.pelrano.games.frogFree.gameobjects.Wasp;
import com.pelrano.games.frogFree.gameobjects.WaspBoss;
import com.pelrano.games.frogFree.gameobjects.WebBullet;
import com.pelrano.games.frogFree.gameobjects.Worm;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class ScoresDetailScreen extends GLScreen {	
	/**
	 * Seconds summed from every update() delta and never reset in this class. present() uses it to
	 * pick animation key frames and to time the cricket's two-frame toggle.
	 */
	public float stateTime=0;
	/**
	 * Picks the switch case in present(), from 0 to 31. Any other value still draws the
	 * background, title and buttons, but no entry. Also decides which list screen the back actions
	 * open.
	 */
	public int bugNr=0;
	/**
	 * Press flags. Each is set when a touch goes down inside its button and cleared on the next
	 * touch up. While one is true, present() draws that button's pressed sprite.
	 */
	boolean back = false;
	boolean home = false;
	FrogFreeGame glGame;
	/**
	 * Reused text buffer. Each caller clears it with setLength(0) before building a line, so no
	 * text carries over between lines.
	 */
	StringBuilder sb;
	Camera2D guiCam;
	Rectangle backBounds, homeBounds;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	KeyEvent keyEvent;
	TouchEvent event;
	List<TouchEvent> touchEvents;
	List<KeyEvent> keyEvents;

	String titleLabel,flyingLabel,jumpingLabel,walkingLabel,crawlingLabel,
		divingLabel,hangingLabel,fallingLabel,fixedLabel,movementLabel,
		hitByTongueLabel,bonusSlowLabel,bonusFastLabel,bonusForkedLabel,
		bonusPoisonLabel,dies4HitsLabel,deadOnGroundLabel,hitFrogLabel,
		levelFailedLabel,immobilizeFrogLabel,explodes4HitsLabel,tongueFrozenLabel,
		withPoisonTongueLabel,flyShitLabel;

	/**
	 * Builds the GUI camera and the hit rectangles. Each hit rectangle is 60 units square, larger
	 * than the 38-unit button sprites present() draws at (22, 22) and (160, 22).
	 */
	public ScoresDetailScreen(FrogFreeGame frogFreeGame) {
		super(frogFreeGame);
		this.glGame = frogFreeGame;
		sb = new StringBuilder();
		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		backBounds = new Rectangle(0, 0, 60, 60);
		homeBounds = new Rectangle(138, 0, 60, 60);
		touchPoint = new Vector2();
		// Holds the game-wide static batcher, so present() drives the same object whether it
		// writes batcher or FrogFreeGame.SPRITE_BATCHER.
		batcher = FrogFreeGame.SPRITE_BATCHER;
	}

	/**
	 * Reads every label from the game's Android string resources, so the text follows the device
	 * locale at the time of the call. Calling it again reloads the labels.
	 */
	public ScoresDetailScreen reset(){
		titleLabel = glGame.getResources().getString(R.string.casting);
		flyingLabel = glGame.getResources().getString(R.string.flying);
		jumpingLabel = glGame.getResources().getString(R.string.jumping);
		walkingLabel = glGame.getResources().getString(R.string.walking);
		crawlingLabel = glGame.getResources().getString(R.string.crawling);
		divingLabel = glGame.getResources().getString(R.string.diving);
		hangingLabel = glGame.getResources().getString(R.string.hanging);
		fallingLabel = glGame.getResources().getString(R.string.falling);
		fixedLabel = glGame.getResources().getString(R.string.fixed);
		movementLabel = glGame.getResources().getString(R.string.movement);
		hitByTongueLabel = glGame.getResources().getString(R.string.hitByTongue);
		bonusSlowLabel = glGame.getResources().getString(R.string.bonusSlow);
		bonusFastLabel = glGame.getResources().getString(R.string.bonusFast);
		bonusForkedLabel = glGame.getResources().getString(R.string.bonusForked);
		bonusPoisonLabel = glGame.getResources().getString(R.string.bonusPoison);
		dies4HitsLabel = glGame.getResources().getString(R.string.dies4Hits);
		deadOnGroundLabel = glGame.getResources().getString(R.string.deadOnGround);
		hitFrogLabel = glGame.getResources().getString(R.string.hitFrog);
		levelFailedLabel = glGame.getResources().getString(R.string.levelFailed);
		immobilizeFrogLabel = glGame.getResources().getString(R.string.immobilizeFrog);
		explodes4HitsLabel = glGame.getResources().getString(R.string.explodes4Hits);
		tongueFrozenLabel = glGame.getResources().getString(R.string.tongueFrozen);
		withPoisonTongueLabel = glGame.getResources().getString(R.string.withPoisonTongue);
		flyShitLabel = glGame.getResources().getString(R.string.flyShit);
		return this;
	}

	@Override
	public void update(float deltaTime) {
		// Adds up elapsed time before any input is handled, so animation keeps running even on a
		// frame that leaves the screen.
		stateTime+=deltaTime;
		touchEvents = game.getInput().getTouchEvents();
		keyEvents = game.getInput().getKeyEvents();

		// Key events are handled before touches. A back-key release changes screens and returns at
		// once, so that frame's touch events are never looked at.
		int len = keyEvents.size();
		for(int i = 0; i < len; i++) {
			keyEvent = keyEvents.get(i);
			// key released (1) on the back key (4)
			if(keyEvent.type == KeyEvent.KEY_UP && keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				Assets.playSound(Assets.clickSound);
				// Entries numbered below scoresScreen.scoresNr go back to the first list, the rest
				// to the second. For example, if scoresNr were 16, bugNr 20 would open
				// scoresScreen2.
				if(bugNr < glGame.scoresScreen.scoresNr)game.setScreen(glGame.scoresScreen.reset());
				else game.setScreen(glGame.scoresScreen2.reset());
				return;
			}
		}
		len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			event = touchEvents.get(i);
			// Each touch is converted from screen to camera coordinates before any hit test, so
			// the rectangles are in the same units as the drawn sprites.
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			// touch down
			if(event.type == TouchEvent.TOUCH_DOWN) {
				// Both flags are cleared on every touch down, so only the button under the latest
				// press is armed. A press outside both buttons disarms them.
				back = false;
				home = false;
				if(OverlapTester.pointInRectangle(backBounds, touchPoint)){
					back = true;
					// Skips the touch-up check for this event. The next button test is skipped
					// too, although the two rectangles do not overlap.
					continue;
				}
				if(OverlapTester.pointInRectangle(homeBounds, touchPoint)){
					home = true;
					continue;
				}
			}
			// touch up
			if(event.type == TouchEvent.TOUCH_UP) {
				// An action fires only when the touch goes down and comes back up inside the same
				// button. Lifting the finger elsewhere cancels it without a sound.
				if(back){
					if(OverlapTester.pointInRectangle(backBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						if(bugNr < glGame.scoresScreen.scoresNr)game.setScreen(glGame.scoresScreen.reset());
						else game.setScreen(glGame.scoresScreen2.reset());
					}
				}
				if(home){
					if(OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						// Home always goes to the main screen, whatever bugNr is.
						game.setScreen(glGame.mainScreen.reset());
					}
				}
				// Cleared on every touch up, whether or not an action fired, so the pressed sprite
				// lasts only while the finger is down.
				back = false;
				home = false;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		// Clears the colour buffer each frame before anything is drawn.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// Sets the viewport and projection from the GUI camera, so all coordinates below are in
		// camera units.
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// The background is drawn as a 320 by 480 sprite centred at (160, 240) from its own
		// texture, in a separate batch before blending is turned on.
		FrogFreeGame.SPRITE_BATCHER.beginBatch(Assets.menuBackground);
		FrogFreeGame.SPRITE_BATCHER.drawSprite(160, 240, 320, 480, Assets.menuBackgroundScreen); 
		FrogFreeGame.SPRITE_BATCHER.endBatch();

		// Alpha blending is switched on for the title, the buttons and the entry, and switched off
		// again at the end of the method.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		Assets.glText.begin();
		Assets.glText.setScale(0.5f);
		// Centres the title horizontally at x 160, one character height plus 4 units below y 480.
		Assets.glText.drawCX(titleLabel, 160, 480-Assets.glText.getCharHeight()-4);
		Assets.glText.end();

		// Buttons come from the menu atlas. A pressed button is drawn at 32 units instead of 38,
		// so it appears to shrink while held.
		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		if(!back) batcher.drawSprite(22, 22, 38, 38, Assets.arrow);
		else batcher.drawSprite(22, 22, 32, 32, Assets.arrowPressed);
		if(!home) batcher.drawSprite(160, 22, 38, 38, Assets.home);
		else batcher.drawSprite(160, 22, 32, 32, Assets.homePressed);	
		batcher.endBatch();

		// The bugs-atlas batch stays open through the whole switch, and glText draws inside it.
		// Both are closed after the switch.
		batcher.beginBatch(Assets.loadBugsAtlas(glGame));

		Assets.glText.begin(171, 248, 248, 1);

		// Each case draws its sprite centred at (160, 350) with fixed sizes, then calls
		// drawBugData for the name, movement and points rows. Many cases add one or two lines
		// below those rows at 280 minus two or more character heights.
		switch(bugNr){
		case 0:	
			batcher.drawSprite(160, 350, -97.08711f, 49.075207f, Assets.beeAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Bee.BEE_TYPE_ID], Bee.BEE_SCORE, flyingLabel);
			break;
		case 1:
			// draw cricket	
			if((int)(stateTime/0.8)%2==0)batcher.drawSprite(160, 350, 88.100204f, 58.68576f, Assets.cricketSit);
			if((int)(stateTime/0.8)%2==1)batcher.drawSprite(160, 350, 88.100204f, 58.68576f, Assets.cricketFly);
			drawBugData(Settings.bugsNames[Cricket.CRICKET_TYPE_ID], Cricket.CRICKET_SCORE, jumpingLabel);
			break;
		case 2:
			batcher.drawSprite(160, 350, -65.9448f, 41.9184f, Assets.antAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Ant.ANT_TYPE_ID], Ant.ANT_SCORE, walkingLabel);
			break;
		case 3: 
			batcher.drawSprite(160, 350, 59.35032f, 71.40442f, Assets.spiderAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Spider.SPIDER_TYPE_ID], Spider.SPIDER_SCORE, walkingLabel);
			break;
		case 4: 
			batcher.drawSprite(160, 350, 98.62071f, 56.61029f, Assets.waspAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Wasp.WASP_TYPE_ID], Wasp.WASP_SCORE, flyingLabel);
			break;
		case 5: 
			batcher.drawSprite(160, 350, 94.46977f, 87.721924f, Assets.butterFlyAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[ButterFly.BUTTERFLY_TYPE_ID], ButterFly.BUTTERFLY_SCORE, flyingLabel);
			break;
		case 6: 
			batcher.drawSprite(160, 350, 68.90977f, 43.349762f, Assets.ladyBugAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[LadyBug.LADYBUG_TYPE_ID], LadyBug.LADYBUG_SCORE, flyingLabel);
			// Sets the scale again before the extra line. The value is the 0.5 that drawBugData
			// leaves behind.
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(bonusSlowLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);	
			break;	
		case 7: 
			batcher.drawSprite(160, 350, -73.408325f, 58.379044f, Assets.flyAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Fly.FLY_TYPE_ID], Fly.FLY_SCORE, flyingLabel);
			break;
		case 8: 
			batcher.drawSprite(160, 350, 88.74432f, 39.50554f, Assets.dragonFlyAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[DragonFly.DRAGONFLY_TYPE_ID], DragonFly.DRAGONFLY_SCORE, flyingLabel);
			break;	
		case 9: 
			batcher.drawSprite(160, 350, 103.364655f, 47.848324f, Assets.wormAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Worm.WORM_TYPE_ID], Worm.WORM_SCORE, crawlingLabel);
			break;
		case 10: 
			batcher.drawSprite(160, 350, 82.40544f, 65.84256f, Assets.fireFlyAnimationDay.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[FireFly.FIREFLY_TYPE_ID], FireFly.FIREFLY_SCORE, flyingLabel);
			break;
		case 11: 
			batcher.drawSprite(160, 350, 126.28686f, 104.58471f, Assets.beeBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[BeeBoss.BEE_BOSS_TYPE_ID], BeeBoss.BEE_BOSS_SCORE, flyingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(dies4HitsLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);	
			break;
		case 12: 
			batcher.drawSprite(160, 350, 68.90977f, 68.90977f, Assets.mosquitoAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Mosquito.MOSQUITO_TYPE_ID], Mosquito.MOSQUITO_SCORE, flyingLabel);
			break;
		case 13: 
			batcher.drawSprite(160, 350, 104.69376f, 91.00724f, Assets.mosquitoBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[MosquitoBoss.MOSQUITO_BOSS_TYPE_ID], MosquitoBoss.MOSQUITO_BOSS_SCORE, flyingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(dies4HitsLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);	
			break;
		case 14: 
			batcher.drawSprite(160, 350, 40.384804f, 28.422722f, Assets.tadpoleAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Tadpole.TADPOLE_TYPE_ID], Tadpole.TADPOLE_SCORE, divingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(deadOnGroundLabel);
			// The dead-on-ground score is appended straight after its label with no separator, so
			// the label string has to hold any spacing.
			sb.append(Tadpole.TADPOLE_DEAD_SCORE);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);	
			break;
		case 15: 
			batcher.drawSprite(160, 350, 59.912647f, 44.883366f, Assets.miniMosquitoAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			// Passes 0 as the tongue points. The type's score is shown instead on the extra line,
			// after the hit-frog label.
			drawBugData(Settings.bugsNames[MiniMosquito.MINI_MOSQUITO_TYPE_ID], 0, flyingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(hitFrogLabel);
			sb.append(MiniMosquito.MINI_MOSQUITO_SCORE);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);
			break;
		case 16: 
			batcher.drawSprite(160, 350, 102.29453f, 92.643074f, Assets.spiderBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[SpiderBoss.SPIDER_BOSS_TYPE_ID], SpiderBoss.SPIDER_BOSS_SCORE, walkingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(dies4HitsLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);	
			break;
		case 17: 
			batcher.drawSprite(160, 350, 52.968918f, 42.932816f, Assets.appleAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Apple.APPLE_TYPE_ID], Apple.APPLE_SCORE, hangingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(bonusFastLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);
			break;
		case 18: 
			batcher.drawSprite(160, 350, 34.979473f, 49.92188f, Assets.pearAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Pear.PEAR_TYPE_ID], Pear.PEAR_SCORE, hangingLabel);
			// The forked-bonus line uses a smaller 0.44 scale and an extra 4-unit drop, unlike the
			// 0.5 used by most extra lines.
			Assets.glText.setScale(0.44f);
			sb.setLength(0);
			sb.append(bonusForkedLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2-4);
			break;
		case 19: 
			batcher.drawSprite(160, 350, 16.97184f, 19.902721f, Assets.sting);
			drawBugData(Settings.bugsNames[Sting.STING_TYPE_ID], 0, fallingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(hitFrogLabel);
			sb.append(Sting.STING_SCORE);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);
			break;
		case 20: 
			batcher.drawSprite(160, 350, 131.8896f, 49.893124f, Assets.webBullet.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[WebBullet.WEB_BULLET_TYPE_ID], 0, fallingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(hitFrogLabel);
			sb.append(WebBullet.WEB_BULLET_SCORE);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);
			sb.setLength(0);
			sb.append(immobilizeFrogLabel);
			// A second extra line, centred across 315 units at four character heights below 280,
			// leaving the third-row slot empty.
			Assets.glText.drawCentered(sb,5, 280-Assets.glText.getCharHeight()*4, 315);
			break;
		case 21: 
			batcher.drawSprite(160, 350, 110.60323f, 88.02864f, Assets.flyBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[FlyBoss.FLY_BOSS_TYPE_ID], FlyBoss.FLY_BOSS_SCORE, flyingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(dies4HitsLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);
			break;
		case 22: 
			batcher.drawSprite(160, 350, 71.95777f, 34.146564f, Assets.resinAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Resin.RESIN_TYPE_ID], Resin.RESIN_SCORE, fixedLabel);
			break;
		case 23: 
			batcher.drawSprite(160, 350, 270.84106f, 39.937504f, Assets.thorn);
			drawBugData(Settings.bugsNames[Thorn.THORN_TYPE_ID], Thorn.THORN_SCORE, fixedLabel);
			break;		
		case 24: 
			batcher.drawSprite(160, 350, 65.031456f, 83.82999f, Assets.hive);
			drawBugData(Settings.bugsNames[Hive.HIVE_TYPE_ID], Hive.HIVE_SCORE, hangingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(explodes4HitsLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);
			break;
		case 25: 
			batcher.drawSprite(160, 350, 110.50099f, 91.51161f, Assets.waspBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[WaspBoss.WASP_BOSS_TYPE_ID], WaspBoss.WASP_BOSS_SCORE, flyingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(dies4HitsLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);
			break;
		case 26: 
			batcher.drawSprite(160, 350, 199.88269f, 49.92188f, Assets.ice);
			drawBugData(Settings.bugsNames[IcedBranch.ICED_BRANCH_TYPE_ID], IcedBranch.ICED_BRANCH_SCORE, fixedLabel);
			// This case calls no setScale, so its line keeps the 0.5 scale that drawBugData left.
			sb.setLength(0);
			sb.append(tongueFrozenLabel);
			Assets.glText.drawCentered(sb,5, 280-Assets.glText.getCharHeight()*2-10, 315);
			break;
		case 27: 
			batcher.drawSprite(160, 350, 149.88383f, 101.83104f, Assets.snakeAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Snake.SNAKE_TYPE_ID], 0, crawlingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			// Both labels are joined into a single string and drawn as one centred line.
			sb.append(hitFrogLabel).append(levelFailedLabel);
			Assets.glText.drawCentered(sb,5, 280-Assets.glText.getCharHeight()*2-10, 315);
			break;
		case 28: 
			batcher.drawSprite(160, 350, 82.54176f, 36.308834f, Assets.ratAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Rat.RAT_TYPE_ID], Rat.RAT_SCORE, walkingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(dies4HitsLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);
			sb.setLength(0);
			sb.append(withPoisonTongueLabel);
			// Rats get two extra lines, at two and then three character heights below 280.
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*3);
			break;
		case 29: 
			batcher.drawSprite(160, 350, 157.47687f, 73.44922f, Assets.ratBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[RatBoss.RAT_BOSS_TYPE_ID], RatBoss.RAT_BOSS_SCORE, walkingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(dies4HitsLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);
			sb.setLength(0);
			sb.append(withPoisonTongueLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*3);
			break;
		case 30: 
			batcher.drawSprite(160, 350, 47.172318f, 47.925003f, Assets.mushroomAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
			drawBugData(Settings.bugsNames[Mushroom.MUSHROOM_TYPE_ID], Mushroom.MUSHROOM_SCORE, fixedLabel);
			// Drawn at 0.45 scale with a 5-unit extra drop, unlike the other 0.5-scale lines.
			Assets.glText.setScale(0.45f);
			sb.setLength(0);
			sb.append(bonusPoisonLabel);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2-5);
			break;
		case 31: 
			batcher.drawSprite(160, 350, 16.97184f, 19.902721f, Assets.shit);
			// The name comes from a resource label, not from Settings.bugsNames, and the penalty
			// below is the literal -10 rather than a class constant.
			drawBugData(flyShitLabel, 0, fallingLabel);
			Assets.glText.setScale(0.5f);
			sb.setLength(0);
			sb.append(hitFrogLabel);
			sb.append(-10);
			Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*2);
			break;
		}
		// Text is ended before the sprite batch is ended, in the reverse order of how they were
		// begun.
		Assets.glText.end();
		batcher.endBatch();

		gl.glDisable(GL10.GL_BLEND);
	}

	/**
	 * Writes the name centred near the top at scale 0.7, then the movement and points rows at
	 * scale 0.5. It always leaves the text scale at 0.5 for the callers' extra lines.
	 */
	void drawBugData(String bugName, int points, String movType){
		Assets.glText.setScale(0.7f);
		sb.setLength(0);
		sb.append(bugName);
		// The name row is centred at x 160, 2.5 character heights below y 480.
		Assets.glText.drawCX(sb, 160, 480-Assets.glText.getCharHeight()*2.5f);
		Assets.glText.setScale(0.5f);
		sb.setLength(0);
		sb.append(movementLabel);
		sb.append(movType);
		// Draws the movement row at y 280. The points row goes one character height lower, so the
		// callers' extra lines start at two character heights below 280.
		Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*(0));	
		sb.setLength(0);
		sb.append(hitByTongueLabel);
		// The points are appended as text. Zero and negative values are printed as they are, such as
		// "-5".
		sb.append(points);
		Assets.glText.drawCY(sb, 5, 280-Assets.glText.getCharHeight()*(1));	
	}

	@Override
	public void resumeAfterSplash() {
		// Only the menu music is started here. The other lifecycle methods below do nothing.
		Assets.playMusic(Assets.menuBackgroundMusic);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
}
