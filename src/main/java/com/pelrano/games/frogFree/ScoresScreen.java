/*
 * A menu screen with a 4 by 4 grid of tappable tiles, each showing an animated creature, plus
 * back, home and next buttons along the bottom. Each frame, update reads key and touch events and
 * present draws the screen. The back, home, next and bugPressed flags link the two: a touch down
 * sets at most one flag, which makes present draw that element shrunk and nudged. A touch up
 * inside the same element switches screen. A tapped tile stores its index in the detail screen's
 * bugNr before that screen is shown. reset must run before the screen is displayed, because it
 * loads the title that present draws.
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

public class ScoresScreen extends GLScreen {
	/**
	 * Seconds added up by update. It picks the animation frames and the cricket's sit/fly phase,
	 * and nothing here sets it back to zero.
	 */
	public float stateTime = 0;
	/**
	 * The back, home and next flags are set on touch down and read on touch up, so an action fires
	 * only when press and release land in the same button. present also reads them to draw the
	 * pressed sprite.
	 */
	boolean back = false;
	boolean home = false;
	boolean next = false;
	/**
	 * The same grid constants place both the hit rectangles and the sprites, so changing one value
	 * moves a tile's touch area and its picture together.
	 */
	int deltaX = 77;
	int startX = 5;
	int deltaY = 86;
	int startY = 318;
	/**
	 * Sizes bugBounds and bugPressed at construction. The constructor and present still index
	 * cells 0 to 15 directly, so this value must stay at least 16.
	 */
	public int scoresNr = 16;
	FrogFreeGame glGame;
	String titleLabel;
	/**
	 * Reused holders for the event currently being handled in update, overwritten on every loop
	 * pass.
	 */
	Input.TouchEvent event;
	Input.KeyEvent keyEvent;
	Camera2D guiCam;
	Rectangle backBounds;
	Rectangle homeBounds;
	Rectangle nextBounds;
	Vector2 touchPoint;
	SpriteBatcher batcher; 
	List<Input.TouchEvent> touchEvents;
	List<Input.KeyEvent> keyEvents;
	
	/**
	 * Touch areas of the 16 tiles, in the same world units as touchPoint after camera conversion.
	 */
	Rectangle[] bugBounds;
	/**
	 * At most one entry is true at a time: it is set on touch down and every entry is cleared on
	 * each touch up.
	 */
	boolean[] bugPressed;
	
	public ScoresScreen(FrogFreeGame game) {
		super(game);
		glGame = game;
		
		// Camera used both to set the projection in present and to turn screen touches into world
		// coordinates in update.
		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		// Back sits at x 0, home at 138 and next at 282, all 60 by 60. Their sprites are drawn
		// centred at x 22, 160 and 298.
		backBounds = new Rectangle(0,0,60,60);
		homeBounds = new Rectangle(138, 0, 60, 60);
		nextBounds = new Rectangle(282, 0, 60, 60);
		touchPoint = new Vector2();
		// Shared static batcher. Each beginBatch/endBatch pair in present must close before the
		// next opens.
		batcher = FrogFreeGame.SPRITE_BATCHER;
		bugBounds = new Rectangle[scoresNr];
		// Cell i sits in column i % 4 and row i / 4, at x = 5 + 77 * column and y = 318 - 86 *
		// row. For example, cell 6 is at (159, 232). Tiles are 72 wide on a 77 step, so neighbours
		// have a 5 unit gap and never overlap.
		bugBounds[0] = new Rectangle(startX, startY, 72, 66);
		bugBounds[1] = new Rectangle(startX + deltaX, startY, 72, 66);
		bugBounds[2] = new Rectangle(startX + deltaX * 2, startY, 72, 66);
		bugBounds[3] = new Rectangle(startX + deltaX * 3, startY, 72, 66);
		bugBounds[4] = new Rectangle(startX, startY - deltaY, 72, 66);
		bugBounds[5] = new Rectangle(startX + deltaX, startY - deltaY, 72, 66);
		bugBounds[6] = new Rectangle(startX + deltaX * 2, startY - deltaY, 72, 66);
		bugBounds[7] = new Rectangle(startX + deltaX * 3, startY - deltaY, 72, 66);
		bugBounds[8] = new Rectangle(startX, startY - deltaY * 2, 72, 66);
		bugBounds[9] = new Rectangle(startX + deltaX, startY - deltaY * 2, 72, 66);
		bugBounds[10] = new Rectangle(startX + deltaX * 2, startY - deltaY * 2, 72, 66);
		bugBounds[11] = new Rectangle(startX + deltaX * 3, startY - deltaY * 2, 72, 66);
		bugBounds[12] = new Rectangle(startX, startY - deltaY * 3, 72, 66);
		bugBounds[13] = new Rectangle(startX + deltaX, startY - deltaY * 3, 72, 66);
		bugBounds[14] = new Rectangle(startX + deltaX * 2, startY - deltaY * 3, 72, 66);
		bugBounds[15] = new Rectangle(startX + deltaX * 3, startY - deltaY * 3, 72, 66);
		
		bugPressed = new boolean[scoresNr];
		for (int i = 0; i < scoresNr; i++){
			bugPressed[i] = false;
		}
	}
	/**
	 * Loads the title from resources and returns this, so callers can write
	 * setScreen(screen.reset()).
	 */
	public ScoresScreen reset(){
		titleLabel = glGame.getResources().getString(R.string.casting);
		return this;
	}
	@Override
	public void resumeAfterSplash(){
		Assets.playMusic(Assets.menuBackgroundMusic);
	}

	@Override
	public void update(float deltaTime) {
		stateTime += deltaTime;
		touchEvents = game.getInput().getTouchEvents();
		keyEvents = game.getInput().getKeyEvents();
		
		int lenKey = keyEvents.size();

		// Only key releases count. A held key does nothing until it is let go.
		for (int i = 0; i < lenKey; i++) {
			keyEvent = keyEvents.get(i);
			if(keyEvent.type == Input.KeyEvent.KEY_UP) {
				// 4 is the Android back key
				if(keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(glGame.helpScreen.reset());
					// Returning here skips every touch event queued for this frame.
					return;
				} 
			}
		}

		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			event = touchEvents.get(i);
			// Converted to world units before any hit test, because all rectangles are in camera
			// space rather than pixels.
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			if(event.type == Input.TouchEvent.TOUCH_DOWN) {
				// Every flag is cleared first, so a new press replaces whatever a previous
				// unreleased press had marked.
				for (int ii = 0; ii < scoresNr; ii++){
					bugPressed[ii] = false;
				}
				back = false;
				home = false;
				next = false;
				
				// The else-if chain tests the buttons before the grid, so a touch sets no more
				// than one flag.
				if(OverlapTester.pointInRectangle(backBounds, touchPoint)) {
					back = true;
				} else if(OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
					home = true;
				} else if(OverlapTester.pointInRectangle(nextBounds, touchPoint)) {
					next = true;
				} else {
					// break stops at the first tile containing the point. With non-overlapping
					// tiles that is the only one.
					for (int ii = 0; ii < scoresNr; ii++){
						if(OverlapTester.pointInRectangle(bugBounds[ii], touchPoint)) {
							bugPressed[ii] = true;
							break;
						}
					}
				}
			}
			// A release fires only the element that was pressed, and only if the release is still
			// inside it. Dragging off a button before lifting cancels it.
			if(event.type == Input.TouchEvent.TOUCH_UP) {
				if(back && OverlapTester.pointInRectangle(backBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					// Unlike the key path, no return follows setScreen, so any later events in
					// this frame's list are still processed by this loop.
					game.setScreen(glGame.helpScreen.reset());
				}
				
				if(home && OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(glGame.mainScreen.reset());
				}
				
				if(next && OverlapTester.pointInRectangle(nextBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(glGame.scoresScreen2.reset());
				}
				// Both the release position and the stored press must match the same index.
				// Pressing tile 2 and releasing over tile 3 opens nothing.
				for (int ii = 0; ii < scoresNr; ii++){
					if(OverlapTester.pointInRectangle(bugBounds[ii], touchPoint) && bugPressed[ii] ) {
						Assets.playSound(Assets.clickSound);
						// bugNr is set before reset is called, so the detail screen can use the
						// chosen index while it resets.
						glGame.scoresDetailScreen.bugNr = ii;
						game.setScreen(glGame.scoresDetailScreen.reset());
						break;
					}
				}
				
				// All flags are cleared after every release, whether or not an action fired, so
				// present goes back to drawing unpressed sprites.
				back = false;
				home = false;
				next = false;
				for (int ii = 0; ii < scoresNr; ii++){
					bugPressed[ii] = false;
				}
			}
		}
	}

	@Override
	public void present(float deltaTime){
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);	
		//Background
		batcher.beginBatch(Assets.menuBackground);
		// Centred at (160, 240) with size 320 by 480, so the image covers a 320 by 480 area
		// starting at the origin.
		batcher.drawSprite(320/2, 480/2, 320, 480, Assets.menuBackgroundScreen);
		batcher.endBatch();
		//Letters
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		Assets.glText.begin();
		Assets.glText.setScale(0.5f);
		// Centred on x 160 at half scale, with the top of the text 4 units below y 480.
		Assets.glText.drawCX(titleLabel, 160, 480 - Assets.glText.getCharHeight() - 4);
		Assets.glText.end();
		
		// Tile frames and buttons come from one texture, so the whole block draws in a single
		// batch.
		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		// Unpressed, a tile frame is 75 by 80, centred at x = startX + column * deltaX + deltaX /
		// 2 and y = startY + 50 - row * deltaY. Integer division makes deltaX / 2 equal 38, so
		// tile 0 is centred at (43, 368). Pressed, it shrinks by 3 in each direction and moves by
		// (+2, -2) to look pushed in.
		if(!bugPressed[0]){
			batcher.drawSprite(startX + deltaX / 2, startY + 50, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX / 2 + 2, startY + 50 - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[1]){
			batcher.drawSprite(startX + deltaX + deltaX / 2, startY + 50, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX + deltaX / 2 + 2, startY + 50 - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[2]){
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2, startY + 50, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2 + 2, startY + 50 - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[3]){
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2, startY + 50, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2 + 2, startY + 50 - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[4]){
			batcher.drawSprite(startX + deltaX / 2, startY + 50 - deltaY, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX / 2 + 2, startY + 50 - deltaY - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[5]){
			// The doubled plus is a unary plus, so the x position is the same as startX + deltaX +
			// deltaX / 2.
			batcher.drawSprite(startX + + deltaX  + deltaX / 2, startY + 50 - deltaY, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + + deltaX  + deltaX / 2 + 2, startY + 50 - deltaY - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[6]){
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2, startY + 50 - deltaY, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2 + 2, startY + 50 - deltaY - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[7]){
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2, startY + 50 - deltaY, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2 + 2, startY + 50 - deltaY - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[8]){
			batcher.drawSprite(startX + deltaX / 2, startY + 50 - deltaY * 2, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX / 2 + 2, startY + 50 - deltaY * 2 - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[9]){
			batcher.drawSprite(startX + + deltaX  + deltaX / 2, startY + 50 - deltaY * 2, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + + deltaX  + deltaX / 2 + 2, startY + 50 - deltaY * 2 - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[10]){
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2, startY + 50 - deltaY * 2, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2 + 2, startY + 50 - deltaY * 2 - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[11]){
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2, startY + 50 - deltaY * 2, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2 + 2, startY + 50 - deltaY * 2 - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[12]){
			batcher.drawSprite(startX + deltaX / 2, startY + 50 - deltaY * 3, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX / 2 + 2, startY + 50 - deltaY * 3 - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[13]){
			batcher.drawSprite(startX + + deltaX  + deltaX / 2, startY + 50 - deltaY * 3, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + + deltaX  + deltaX / 2 + 2, startY + 50 - deltaY * 3 - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[14]){
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2, startY + 50 - deltaY * 3, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2 + 2, startY + 50 - deltaY * 3 - 2, 72, 77, Assets.levelGroups[3]);
		}
		if(!bugPressed[15]){
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2, startY + 50 - deltaY * 3, 75, 80, Assets.levelGroups[3]);
		} else {
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2 + 2, startY + 50 - deltaY * 3 - 2, 72, 77, Assets.levelGroups[3]);
		}
		
		// Buttons shrink from 38 to 32 and switch to the pressed texture while their flag is set.
		if(!back) {
			batcher.drawSprite(22, 22, 38, 38, Assets.arrow);
		} else {
			batcher.drawSprite(22, 22, 32, 32, Assets.arrowPressed);
		}
		if(!home) {
			batcher.drawSprite(320/2, 22, 38, 38, Assets.home);
		} else {
			batcher.drawSprite(320/2, 22, 32, 32, Assets.homePressed);
		}
		
		if(!next) {
			// The next button reuses the back arrow textures, turned 180 degrees.
			batcher.drawSprite(320 - 22, 22, 38, 38, 180, Assets.arrow);
		} else {
			batcher.drawSprite(320 - 22, 22, 32, 32, 180, Assets.arrowPressed);
		}
		batcher.endBatch();
		// Creatures are drawn in a second batch from another atlas, after the tile frames, so they
		// appear on top of them.
		batcher.beginBatch(Assets.loadBugsAtlas(glGame));
		// Creatures are centred 6 units above their tile frame (startY + 56 against startY + 50).
		// When pressed they shrink by 3 and move by (+2, -2), matching the frame beneath.
		if(!bugPressed[0]){
			batcher.drawSprite(startX + deltaX / 2, startY + 56, 51.779793f, 26.173445f, Assets.beeAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX / 2 + 2, startY + 56 - 2, 48.779793f, 23.173445f, Assets.beeAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}
		
		if(!bugPressed[1]){
			// Switches between two still images every 0.8 seconds. At stateTime 0.9 the value is
			// (int)1.125 = 1, which is odd, so the fly image shows. At 1.7 it is (int)2.125 = 2,
			// which is even, so the sit image shows. The two tests are exclusive, so exactly one
			// image is drawn.
			if((int)(stateTime / 0.8) % 2 == 0){
				batcher.drawSprite(startX + deltaX + deltaX / 2, startY + 56, 46.98678f, 31.299072f, Assets.cricketSit);
			} 
			if((int)(stateTime / 0.8) % 2 == 1){
				batcher.drawSprite(startX + deltaX + deltaX / 2, startY + 56, 46.98678f, 31.299072f, Assets.cricketFly);
			} 
		} else {
			if((int)(stateTime / 0.8) % 2 == 0){
				batcher.drawSprite(startX + deltaX + deltaX / 2 + 2, startY + 56 - 2, 43.98678f, 28.299072f, Assets.cricketSit);
			} 
			if((int)(stateTime / 0.8) % 2 == 1){
				batcher.drawSprite(startX + deltaX + deltaX / 2 + 2, startY + 56 - 2, 43.98678f, 28.299072f, Assets.cricketFly);
			} 
		}
		
		if(!bugPressed[2]){
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2, startY + 56, 35.17056f, 22.356482f, Assets.antAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2 + 2, startY + 56 - 2, 32.17056f, 19.356482f, Assets.antAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}
		
		if(!bugPressed[3]){
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2, startY + 56, 31.653503f, 38.08236f, Assets.spiderAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2 + 2, startY + 56 - 2, 28.653503f, 35.08236f, Assets.spiderAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}
		
		if(!bugPressed[4]){
			batcher.drawSprite(startX + deltaX / 2, startY + 56 - deltaY, 52.597713f, 30.192154f, Assets.waspAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX / 2 + 2, startY + 56 - deltaY - 2, 49.597713f, 27.192154f, Assets.waspAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}
		
		if(!bugPressed[5]){
			batcher.drawSprite(startX + deltaX + deltaX / 2, startY + 56 - deltaY, 44.08589f, 40.936897f, Assets.butterFlyAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX + deltaX / 2 + 2, startY + 56 - deltaY - 2, 41.08589f, 37.936897f, Assets.butterFlyAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}
		
		if(!bugPressed[6]){
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2, startY + 56 - deltaY, 36.751877f, 23.119873f, Assets.ladyBugAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2 + 2, startY + 56 - deltaY - 2, 33.751877f, 20.119873f, Assets.ladyBugAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}
		
		if(!bugPressed[7]){
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2, startY + 56 - deltaY, 39.151104f, 31.135489f, Assets.flyAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2 + 2, startY + 56 - deltaY - 2, 36.151104f, 28.135489f, Assets.flyAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}
		
		if(!bugPressed[8]){
			batcher.drawSprite(startX + deltaX / 2, startY + 56 - deltaY * 2, 47.330307f, 21.069622f, Assets.dragonFlyAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX / 2 + 2, startY + 56 - deltaY * 2 - 2, 44.330307f, 18.069622f, Assets.dragonFlyAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}

		if(!bugPressed[9]){
			batcher.drawSprite(startX + deltaX + deltaX / 2, startY + 56 - deltaY * 2, 55.127815f, 25.519106f, Assets.wormAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX + deltaX / 2 + 2, startY + 56 - deltaY * 2 - 2, 52.127815f, 22.519106f, Assets.wormAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}

		if(!bugPressed[10]){
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2, startY + 56 - deltaY * 2, 43.94957f, 35.116035f, Assets.fireFlyAnimationDay.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2 + 2, startY + 56 - deltaY * 2 - 2, 40.94957f, 32.116035f, Assets.fireFlyAnimationDay.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}

		if(!bugPressed[11]){
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2, startY + 56 - deltaY * 2, 63.14343f, 52.292355f, Assets.beeBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2 + 2, startY + 56 - deltaY * 2 - 2, 60.14343f, 49.292355f, Assets.beeBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}

		if(!bugPressed[12]){
			batcher.drawSprite(startX + deltaX / 2, startY + 56 - deltaY * 3, 36.751877f, 36.751877f, Assets.mosquitoAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX / 2 + 2, startY + 56 - deltaY * 3 - 2, 33.751877f, 33.751877f, Assets.mosquitoAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}

		if(!bugPressed[13]){
			batcher.drawSprite(startX + deltaX + deltaX / 2, startY + 56 - deltaY * 3, 52.34688f, 45.50362f, Assets.mosquitoBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX + deltaX / 2 + 2, startY + 56 - deltaY * 3 - 2, 49.34688f, 42.50362f, Assets.mosquitoBossAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}

		if(!bugPressed[14]){
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2, startY + 56 - deltaY * 3, 26.923203f, 18.94848f, Assets.tadpoleAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX * 2 + deltaX / 2 + 2, startY + 56 - deltaY * 3 - 2, 23.923203f, 15.948481f, Assets.tadpoleAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}

		if(!bugPressed[15]){
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2, startY + 56 - deltaY * 3, 39.941765f, 29.922243f, Assets.miniMosquitoAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		} else {
			batcher.drawSprite(startX + deltaX * 3 + deltaX / 2 + 2, startY + 56 - deltaY * 3 - 2, 36.941765f, 26.922243f, Assets.miniMosquitoAnimation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING));
		}
		
		// Blending is turned off again at the end of the frame, while texturing stays enabled.
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * The lifecycle hooks are empty. Nothing is stopped or released on pause, resume or dispose.
	 */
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
