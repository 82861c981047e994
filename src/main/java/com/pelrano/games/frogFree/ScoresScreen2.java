/*
 * Shows a grid of 15 animated tiles plus back and home buttons. A tap on a tile opens a detail
 * screen for that entry. update turns touches into camera coordinates and arms a control on touch
 * down; the action fires only if the touch up lands inside that same armed control. present draws
 * from the same flags, so an armed tile or button is drawn smaller and shifted while the finger is
 * down. The hardware back key and the back button both return to scoresScreen, and home goes to
 * mainScreen. Each target screen is set through its reset() result, and this screen's own reset()
 * supplies the title text.
 */
package com.pelrano.games.frogFree;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.gl.Animation;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLScreen;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class ScoresScreen2 extends GLScreen {
	
	/**
	 * Grows by deltaTime on every update and is passed to each looping animation in present to
	 * choose the current frame.
	 */
	public float stateTime = 0;

	FrogFreeGame glGame;
	List<Input.KeyEvent> keyEvents;
	List<Input.TouchEvent> touchEvents;
	/**
	 * Reused holder for the event being examined in update, so the loop does not declare new
	 * locals.
	 */
	Input.KeyEvent keyEvent;
	Input.TouchEvent event;
	String titleLabel;
	
	/**
	 * Armed by a touch down inside backBounds and cleared on every touch up; present also reads it
	 * to draw the pressed arrow.
	 */
	boolean back = false;
	boolean home = false;
	//bug bounds
	int deltaX = 77, startX = 5, deltaY = 86, startY = 318;
	/**
	 * Sets the length of bugBounds and bugPressed. The constructor fills indices 0 to 14 one by
	 * one, and present draws each index by hand, so changing this count means editing both places.
	 */
	int scoresNr = 15;

	Camera2D guiCam;
	Rectangle backBounds;
	Rectangle homeBounds;
	Rectangle[] bugBounds;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	
	/**
	 * At most one entry is true at a time, because a touch down clears them all and then marks
	 * only the first tile that contains the point.
	 */
	boolean[] bugPressed;

	public ScoresScreen2 (FrogFreeGame game_) {
		super(game_);
		glGame = game_;

		// backBounds, homeBounds, bugBounds and every draw position in present are in this
		// camera's world units, not screen pixels.
		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);

		// These areas along the bottom edge are the tap targets for the back arrow drawn at
		// (22,22) and the home icon drawn at (160,22).
		backBounds = new Rectangle(0, 0, 60, 60);
		homeBounds = new Rectangle(138, 0, 60, 60);
	
		touchPoint = new Vector2();
		// The game-wide static batcher is used, so this screen creates no batcher of its own.
		batcher = FrogFreeGame.SPRITE_BATCHER;
		
		// Tile i sits in column i%4 and row i/4, at x = startX + deltaX*column and y = startY -
		// deltaY*row, with size 72 by 66. For example, index 6 is column 2, row 1, giving x = 5 +
		// 154 = 159 and y = 318 - 86 = 232.
		bugBounds = new Rectangle[scoresNr];
		
		//row1
		bugBounds[0] = new Rectangle(startX, startY, 72, 66);
		bugBounds[1] = new Rectangle(startX + deltaX, startY, 72, 66);
		bugBounds[2] = new Rectangle(startX + deltaX*2, startY, 72, 66);
		bugBounds[3] = new Rectangle(startX + deltaX*3, startY, 72, 66);
		//row2
		bugBounds[4] = new Rectangle(startX, startY - deltaY, 72, 66);
		bugBounds[5] = new Rectangle(startX + deltaX, startY - deltaY, 72, 66);
		bugBounds[6] = new Rectangle(startX + deltaX*2, startY - deltaY, 72, 66);
		bugBounds[7] = new Rectangle(startX + deltaX*3, startY - deltaY, 72, 66);
		//row3
		bugBounds[8] = new Rectangle(startX, startY - deltaY*2, 72, 66);
		bugBounds[9] = new Rectangle(startX + deltaX, startY - deltaY*2, 72, 66);
		bugBounds[10] = new Rectangle(startX + deltaX*2, startY - deltaY*2, 72, 66);
		bugBounds[11] = new Rectangle(startX + deltaX*3, startY - deltaY*2, 72, 66);
		//row4
		bugBounds[12] = new Rectangle(startX, startY - deltaY*3, 72, 66);
		bugBounds[13] = new Rectangle(startX + deltaX, startY - deltaY*3, 72, 66);
		bugBounds[14] = new Rectangle(startX + deltaX*2, startY - deltaY*3, 72, 66);
		
		bugPressed = new boolean[scoresNr];
		
		for (int i = 0; i < scoresNr; i++) {
			bugPressed[i] = false;
		}
	}
	
	/**
	 * titleLabel is set only here, so callers switch to this screen through reset(). It returns
	 * this so the call can be passed straight to setScreen.
	 */
	public ScoresScreen2 reset() {		
		titleLabel = glGame.getResources().getString(R.string.casting);
		return this;
	}

	@Override
	public void update (float deltaTime) {
		stateTime += deltaTime;
		touchEvents = game.getInput().getTouchEvents();
		keyEvents = game.getInput().getKeyEvents();	

		//hardware back: key up (1) of the back key (4)
		int len = keyEvents.size();
		for (int i = 0; i < len; i++) {
			keyEvent = keyEvents.get(i);
			if (keyEvent.type == Input.KeyEvent.KEY_UP) {
				if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(glGame.scoresScreen.reset());
					// Returns at once after the switch, so touch events from the same frame are
					// not processed against this screen.
					return;
				}
			}
		}

		len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);
			// Raw touch coordinates are turned into camera world units so they can be tested
			// against the bounds set up in the constructor.
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			// touch down
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// Clearing every flag first means only the control under the latest touch down
				// stays armed.
				for (int j = 0; j < scoresNr; j++) {
					bugPressed[j] = false;
				}
				back = false;
				home = false;
				
				// The order is back, then home, then tiles, and the tile loop stops at the first
				// hit. At most one control is armed per touch down.
				if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
					back = true;					
				} else if (OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
					home = true;	
				} else {
					for (int j = 0; j < scoresNr; j++) {
						if (OverlapTester.pointInRectangle(bugBounds[j], touchPoint)) {
							bugPressed[j] = true;
							break;
						}
					}
				}
			}

			// touch up
			else if (event.type == Input.TouchEvent.TOUCH_UP) {
				// An action fires only when the release lands inside the control that was armed.
				// For example, pressing tile 3 and releasing over tile 4 finds bugPressed[4]
				// false, so nothing happens.
				if (back) {
					if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						game.setScreen(glGame.scoresScreen.reset());
					}
				} 
				// This is a separate if, not an else, but only one of back and home can be armed
				// at a time.
				if (home) {
					if (OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						game.setScreen(glGame.mainScreen.reset());
					}
				}				
				
				for (int j = 0; j < scoresNr; j++) {
					if (OverlapTester.pointInRectangle(bugBounds[j], touchPoint)) {
						if (bugPressed[j]) {	
							Assets.playSound(Assets.clickSound);
							// The tile index is shifted by the scoresNr field of the scoresScreen
							// instance, not by this screen's own field. For example, tile 6 gives
							// bugNr = 6 + glGame.scoresScreen.scoresNr.
							glGame.scoresDetailScreen.bugNr = j + glGame.scoresScreen.scoresNr;
							game.setScreen(glGame.scoresDetailScreen.reset());
							break;
						}
					}
				}					
				
				// Every touch up clears all armed flags, whether or not an action fired. A release
				// outside the pressed control therefore cancels it.
				back = false;
				home = false;				
				for (int j = 0; j < scoresNr; j++) {
					bugPressed[j] = false;
				}
			}
		}
	}

	@Override
	public void present (float deltaTime) {
		// Draws in three batches: the opaque background, then tile frames and buttons from the
		// menu atlas, then the animated sprites from the bugs atlas on top.
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		batcher.beginBatch(Assets.menuBackground);
		// A 320 by 480 sprite centred at (160,240) fills the area from (0,0) to (320,480).
		batcher.drawSprite(160, 240, 320, 480, Assets.menuBackgroundScreen);
		batcher.endBatch();
		
		// Blending is enabled only after the background, so the text and the sprites with
		// transparent parts are drawn over it with alpha.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		Assets.glText.begin();			
		
		Assets.glText.setScale(0.5f);
		// The title is centred at x = 160. Its y sits one character height plus 4 units below the
		// top edge at 480.
		Assets.glText.drawCX(titleLabel, 160, 480 - Assets.glText.getCharHeight() - 4);
		Assets.glText.end();

		// Each tile frame is centred at startX + deltaX/2 + deltaX*column and startY + 50 -
		// deltaY*row. deltaX/2 is integer division, giving 38. Tile 0 is drawn at (43,368) with
		// size 75 by 80. When pressed, it is drawn at (45,366) with size 72 by 77, so it looks
		// pushed in.
		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		
		//show bugs
		
		if (!bugPressed[0])
			batcher.drawSprite(startX + deltaX/2, startY + 50, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX/2 + 2, startY + 50 - 2, 72, 77, Assets.levelGroups[3]);
		if (!bugPressed[1])
			batcher.drawSprite(startX + deltaX + deltaX/2, startY + 50, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX + deltaX/2 + 2, startY + 50 - 2, 72, 77, Assets.levelGroups[3]);
		if (!bugPressed[2])
			batcher.drawSprite(startX + deltaX*2 + deltaX/2, startY + 50, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX*2 + deltaX/2 + 2, startY + 50 - 2, 72, 77, Assets.levelGroups[3]);
		if (!bugPressed[3])
			batcher.drawSprite(startX + deltaX*3 + deltaX/2, startY + 50, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX*3 + deltaX/2 + 2, startY + 50 - 2, 72, 77, Assets.levelGroups[3]);
		
		if (!bugPressed[4])
			batcher.drawSprite(startX + deltaX/2, startY + 50 - deltaY, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX/2 + 2, startY + 50 - deltaY - 2, 72, 77, Assets.levelGroups[3]);
		if (!bugPressed[5])
			batcher.drawSprite(startX + deltaX + deltaX/2, startY + 50 - deltaY, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX + deltaX/2 + 2, startY + 50 - deltaY - 2, 72, 77, Assets.levelGroups[3]);
		if (!bugPressed[6])
			batcher.drawSprite(startX + deltaX*2 + deltaX/2, startY + 50 - deltaY, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX*2 + deltaX/2 + 2, startY + 50 - deltaY - 2, 72, 77, Assets.levelGroups[3]);
		if (!bugPressed[7])
			batcher.drawSprite(startX + deltaX*3 + deltaX/2, startY + 50 - deltaY, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX*3 + deltaX/2 + 2, startY + 50 - deltaY - 2, 72, 77, Assets.levelGroups[3]);
		
		if (!bugPressed[8])
			batcher.drawSprite(startX + deltaX/2, startY + 50 - deltaY*2, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX/2 + 2, startY + 50 - deltaY*2 - 2, 72, 77, Assets.levelGroups[3]);
		if (!bugPressed[9])
			batcher.drawSprite(startX + deltaX + deltaX/2, startY + 50 - deltaY*2, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX + deltaX/2 + 2, startY + 50 - deltaY*2 - 2, 72, 77, Assets.levelGroups[3]);
		if (!bugPressed[10])
			batcher.drawSprite(startX + deltaX*2 + deltaX/2, startY + 50 - deltaY*2, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX*2 + deltaX/2 + 2, startY + 50 - deltaY*2 - 2, 72, 77, Assets.levelGroups[3]);
		if (!bugPressed[11])
			batcher.drawSprite(startX + deltaX*3 + deltaX/2, startY + 50 - deltaY*2, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX*3 + deltaX/2 + 2, startY + 50 - deltaY*2 - 2, 72, 77, Assets.levelGroups[3]);
		
		if (!bugPressed[12])
			batcher.drawSprite(startX + deltaX/2, startY + 50 - deltaY*3, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX/2 + 2, startY + 50 - deltaY*3 - 2, 72, 77, Assets.levelGroups[3]);
		if (!bugPressed[13])
			batcher.drawSprite(startX + deltaX + deltaX/2, startY + 50 - deltaY*3, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX + deltaX/2 + 2, startY + 50 - deltaY*3 - 2, 72, 77, Assets.levelGroups[3]);
		if (!bugPressed[14])
			batcher.drawSprite(startX + deltaX*2 + deltaX/2, startY + 50 - deltaY*3, 75, 80, Assets.levelGroups[3]);
		else
			batcher.drawSprite(startX + deltaX*2 + deltaX/2 + 2, startY + 50 - deltaY*3 - 2, 72, 77, Assets.levelGroups[3]);
		
		//back button
		if (!back) {
			// The unpressed arrow is 38 by 38. The pressed variant is a different region drawn at
			// 32 by 32 on the same centre.
			batcher.drawSprite(22, 22, 38, 38, Assets.arrow);			
		} else {
			batcher.drawSprite(22, 22, 32, 32, Assets.arrowPressed);
		}
		
		//home button
		if (!home) {
			// Home follows the same pattern as back: a 38 by 38 icon normally, and the smaller
			// pressed region while armed.
			batcher.drawSprite(160, 22, 38, 38, Assets.home);
		} else {
			batcher.drawSprite(160, 22, 32, 32, Assets.homePressed);
		}
		
		// The batch is ended before beginBatch is called with the bugs atlas, because each batch
		// draws from a single texture.
		batcher.endBatch();

		// Each creature is drawn 6 units above its tile frame's centre (startY + 56 instead of +
		// 50). Pressed creatures move by the same +2 and -2 as their frames, so a creature and its
		// frame shift together.
		batcher.beginBatch(Assets.loadBugsAtlas(glGame));
		
		//insects
		
		if (!bugPressed[0])
			batcher.drawSprite(startX + deltaX/2, startY + 56, 46.03254f, 41.68938f, Assets.spiderBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		else
			batcher.drawSprite(startX + deltaX/2 + 2, startY + 56 - 2, 43.03254f, 38.68938f, Assets.spiderBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		// Animated entries take their frame from stateTime with looping. Some entries, such as
		// sting, thorn, hive and ice, use a single fixed region instead.
		if (!bugPressed[1])
			batcher.drawSprite(startX + deltaX + deltaX/2, startY + 56, 37.078243f, 30.05297f, Assets.appleAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		else
			batcher.drawSprite(startX + deltaX + deltaX/2 + 2, startY + 56 - 2, 34.078243f, 27.05297f, Assets.appleAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		if (!bugPressed[2])
			batcher.drawSprite(startX + deltaX*2 + deltaX/2, startY + 56, 24.48563f, 34.945316f, Assets.pearAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		else
			batcher.drawSprite(startX + deltaX*2 + deltaX/2 + 2, startY + 56 - 2, 21.48563f, 31.945316f, Assets.pearAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		if (!bugPressed[3])
			batcher.drawSprite(startX + deltaX*3 + deltaX/2, startY + 56, 16.97184f, 19.902721f, Assets.sting);
		else
			batcher.drawSprite(startX + deltaX*3 + deltaX/2 + 2, startY + 56 - 2, 13.97184f, 16.902721f, Assets.sting);
		
		if (!bugPressed[4])
			batcher.drawSprite(startX + deltaX/2, startY + 56 - deltaY, 59.35032f, 22.451904f, Assets.webBullet.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		else
			batcher.drawSprite(startX + deltaX/2 + 2, startY + 56 - deltaY - 2, 56.35032f, 19.451904f, Assets.webBullet.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		if (!bugPressed[5])
			batcher.drawSprite(startX + deltaX + deltaX/2, startY + 56 - deltaY, 55.301617f, 44.01432f, Assets.flyBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		else
			batcher.drawSprite(startX + deltaX + deltaX/2 + 2, startY + 56 - deltaY - 2, 46.156994f, 36.12384f, Assets.flyBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		if (!bugPressed[6])
			batcher.drawSprite(startX + deltaX*2 + deltaX/2, startY + 56 - deltaY, 39.576775f, 18.780611f, Assets.resinAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		else
			batcher.drawSprite(startX + deltaX*2 + deltaX/2 + 2, startY + 56 - deltaY - 2, 36.576775f, 15.780611f, Assets.resinAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		if (!bugPressed[7])
			batcher.drawSprite(startX + deltaX*3 + deltaX/2, startY + 56 - deltaY, 67.710266f, 9.984376f, Assets.thorn);
		else
			batcher.drawSprite(startX + deltaX*3 + deltaX/2 + 2, startY + 56 - deltaY - 2, 64.710266f, 6.984376f, Assets.thorn);
		
		if (!bugPressed[8])
			batcher.drawSprite(startX + deltaX/2, startY + 56 - deltaY*2, 32.515728f, 41.914993f, Assets.hive);
		else
			batcher.drawSprite(startX + deltaX/2 + 2, startY + 56 - deltaY*2 - 2, 34.160835f, 38.914993f, Assets.hive);
		if (!bugPressed[9])
			batcher.drawSprite(startX + deltaX + deltaX/2, startY + 56 - deltaY*2, 55.250496f, 45.755806f, Assets.waspBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		else
			batcher.drawSprite(startX + deltaX + deltaX/2 + 2, startY + 56 - deltaY*2 - 2, 52.250496f, 42.755806f, Assets.waspBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		if (!bugPressed[10])
			batcher.drawSprite(startX + deltaX*2 + deltaX/2, startY + 56 - deltaY*2, 59.96481f, 14.976564f, Assets.ice);
		else
			batcher.drawSprite(startX + deltaX*2 + deltaX/2 + 2, startY + 56 - deltaY*2 - 2, 56.96481f, 11.976564f, Assets.ice);
		if (!bugPressed[11])
			batcher.drawSprite(startX + deltaX*3 + deltaX/2, startY + 56 - deltaY*2, 59.953533f, 40.732418f, Assets.snakeAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		else
			batcher.drawSprite(startX + deltaX*3 + deltaX/2 + 2, startY + 56 - deltaY*2 - 2, 56.953533f, 37.732418f, Assets.snakeAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		
		
		if (!bugPressed[12])
			batcher.drawSprite(startX + deltaX/2, startY + 56 - deltaY*3, 49.52506f, 21.785301f, Assets.ratAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		else
			batcher.drawSprite(startX + deltaX/2 + 2, startY + 56 - deltaY*3 - 2, 46.52506f, 18.785301f, Assets.ratAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		if (!bugPressed[13])
			batcher.drawSprite(startX + deltaX + deltaX/2, startY + 56 - deltaY*3, 59.84121f, 27.910704f, Assets.ratBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		else
			batcher.drawSprite(startX + deltaX + deltaX/2 + 2, startY + 56 - deltaY*3 - 2, 56.84121f, 24.910704f, Assets.ratBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		if (!bugPressed[14])
			batcher.drawSprite(startX + deltaX*2 + deltaX/2, startY + 56 - deltaY*3, 37.737854f, 38.340004f, Assets.mushroomAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		else
			batcher.drawSprite(startX + deltaX*2 + deltaX/2 + 2, startY + 56 - deltaY*3 - 2, 34.737854f, 35.340004f, Assets.mushroomAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		
		batcher.endBatch();
		// Blending is turned off after the last batch and turned on again in the next present,
		// only after the background has been drawn.
		gl.glDisable(GL10.GL_BLEND);
	}

	/**
	 * pause, resume and dispose do nothing here. The batcher is the shared static instance and the
	 * textures come from Assets, so this screen has nothing of its own to release or restore.
	 */
	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
	}

	@Override
	public void resumeAfterSplash() {
		// After the splash screen, the menu background music is restarted.
		Assets.playMusic(Assets.menuBackgroundMusic);
	}
}
