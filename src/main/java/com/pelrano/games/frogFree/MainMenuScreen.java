/*
 * Runs the game's main menu. Each frame, update moves four animated creatures along randomly
 * generated paths, reads back-key and touch events, and starts screen changes or actions. present
 * then draws the background, creatures, logo, text labels and icon buttons. A press is tracked by
 * a boolean flag set on touch down and acted on only if the touch up lands in the same rectangle;
 * present reads the same flags to draw that item in its pressed look. The four text-label hit
 * rectangles are assigned only inside present, so a present has to run before update can hit-test
 * them.
 */
package com.pelrano.games.frogFree;

import com.pelrano.games.framework.Input.KeyEvent;
import com.pelrano.games.framework.Input.TouchEvent;
import com.pelrano.games.framework.Path;
import com.pelrano.games.framework.gl.Animation;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLScreen;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.Wasp;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreen extends GLScreen {

	/**
	 * While true, the next present recomputes the four label hit rectangles from the stroke font's
	 * metrics and then clears this flag; resume and resumeAfterSplash set it again.
	 */
	boolean firstTimeCreate = true;

	FrogFreeGame glGame;
	Camera2D guiCam;
	SpriteBatcher batcher;
	List<TouchEvent> touchEvents;
	TouchEvent event;
	Vector2 touchPoint;
	List<KeyEvent> keyEvents;
	KeyEvent keyEvent;
	String titleLabel;		
	String playLabel;
	String practiceLabel;
	String levelsLabel;
	String howtoplayLabel;
	/**
	 * Press flags: a touch down clears them all and sets at most one. A touch up acts only on a
	 * control whose flag is still set, and present uses them to draw that control smaller.
	 */
	boolean play = false;
	boolean practice = false;
	boolean howtoplay = false;
	boolean levels = false;
	Rectangle playBounds;
	Rectangle practiceBounds;
	Rectangle levelsBounds;
	Rectangle howtoplayBounds;

	/**
	 * Icon hit areas in camera units, given as lower-left x, y, width and height; present draws
	 * each icon centred in its box, e.g. sound at (5+25, 2+33.5) = (30, 35.5).
	 */
	Rectangle soundBounds = new Rectangle( 5, 2, 50, 67);
	Rectangle settingsBounds = new Rectangle( 69, 6, 45, 45);
	Rectangle infoBounds = new Rectangle( 135, 6, 45, 45);
	Rectangle facebookBounds = new Rectangle( 201, 6, 45, 45);
	Rectangle shareBounds = new Rectangle( 265, 6, 45, 45);

	boolean sound = false;
	boolean settings = false;
	boolean info = false;
	boolean facebook = false;
	boolean share = false;

	/**
	 * Label i is centred at y = labelsStart - labelsDelta * i, giving play 280, practice 223,
	 * levels 166 and how-to-play 109.
	 */
	int labelsStart = 280;
	int labelsDelta = 57;

	/**
	 * Text scale for labels at rest; pressed labels use the slightly smaller fontSizePressed.
	 */
	float fontSize = 0.7f;
	float fontSizePressed = 0.65f;

	Fly fly1;
	ButterFly butterFly1;
	Wasp	wasp1;
	Rat		rat1;
	
	
	/**
	 * The batcher is the game's shared static instance, not one owned by this screen. reset runs
	 * before the creature paths are built, so menu music and label strings are ready at
	 * construction.
	 */
	public MainMenuScreen(FrogFreeGame glGame) {
		super(glGame);
		this.glGame = glGame;

		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		batcher = FrogFreeGame.SPRITE_BATCHER; 
		touchPoint = new Vector2();
		
		reset();

		// Initialize bugs
		Path fly1Path = new Path( 10, true);
		// Each creature gets its own randomly generated path. The rat's path is made with
		// different parameters from the three flying creatures.
		fly1Path.generateRandomVertices(360-8, -32, 480, 96, 0.2f, 0.2f, 0.5f, 0);
		fly1 = new Fly(fly1Path);
		
		Path butterFly1Path = new Path( 10, true);
		butterFly1Path.generateRandomVertices(360-8, -32, 480, 96, 0.2f, 0.2f, 0.5f, 0);
		butterFly1 = new ButterFly(butterFly1Path);
		
		Path wasp1Path = new Path( 10, true);
		wasp1Path.generateRandomVertices(360-8, -32, 480, 96, 0.2f, 0.2f, 0.5f, 0);
		wasp1 = new Wasp(wasp1Path);

		Path rat1Path = new Path( 10, true);
		rat1Path.generateRandomVertices(360-8, -32, 83.2f, 83.2f, 0.6f, 0.2f, 1.0f, 0.5f );
		rat1 = new Rat(rat1Path, 0);
	}

	/**
	 * Starts the menu music only if it is loaded and not already playing, so coming back to the
	 * menu does not restart it. Reloads every label from resources and returns this so callers can
	 * pass it straight to setScreen.
	 */
	public MainMenuScreen reset() {
		
		if (Assets.menuBackgroundMusic != null) {			
			if (!Assets.menuBackgroundMusic.isPlaying()) {
				Assets.playMusic(Assets.menuBackgroundMusic);
			}
		}
		titleLabel = glGame.getResources().getString(R.string.mainMenuTitle);		
		playLabel = glGame.getResources().getString(R.string.play);
		practiceLabel = glGame.getResources().getString(R.string.practice);
		howtoplayLabel = glGame.getResources().getString(R.string.howtoplay);
		levelsLabel = glGame.getResources().getString(R.string.levels);
			
		return this;
	}
	
	/**
	 * Draws all four creatures in one batch over the bugs atlas. Each width is the type's width
	 * constant times 32, with its sign taken from the horizontal velocity. Each height is a fixed
	 * value, and the frame comes from the creature's stateTime with looping animation.
	 */
	private void renderBugs() {
		
		float tex_width_fly	= 0f;
		float tex_height_fly = 0f;

		float flySizeFactor = Fly.FLY_WIDTH;
		float flySize = 32f;
		
		float tex_width_butterfly = 0f;
		float tex_height_butterfly = 0f;
		float butterflySizeFactor = ButterFly.BUTTERFLY_WIDTH;
		float butterflySize = 32f;

		float tex_width_wasp = 0f;
		float tex_height_wasp = 0f;
		float waspSizeFactor = Wasp.WASP_WIDTH;
		float waspSize = 32f;

		float tex_width_rat = 0f;
		float tex_height_rat = 0f;
		float ratSizeFactor = Rat.RAT_WIDTH;
		float ratSize = 32f;

		float vSign = 1f;

		// Draw atlas frames (looping animations)
		batcher.beginBatch(Assets.loadBugsAtlas(glGame));
		
		// For the fly, a velocity.x of -3 gives vSign 1 and a positive width. Zero or rightward
		// motion gives a negative width.
		vSign = fly1.velocity.x < 0 ? 1f : -1f; 
		tex_width_fly = flySizeFactor * flySize * vSign;	
		tex_height_fly = 18.272f;
		batcher.drawSprite( fly1.position.x, fly1.position.y, tex_width_fly, tex_height_fly, Assets.flyAnimation.getKeyFrame(fly1.stateTime, Animation.ANIMATION_LOOPING));
		
		// The butterfly uses the opposite rule: positive width when velocity.x is zero or more,
		// negative when it is below zero.
		vSign = butterFly1.velocity.x < 0 ? -1f : 1f; 					
		tex_width_butterfly = butterflySizeFactor * butterflySize * vSign;	
		tex_height_butterfly = 27.456001f;
		batcher.drawSprite( butterFly1.position.x, butterFly1.position.y, tex_width_butterfly, tex_height_butterfly, Assets.butterFlyAnimation.getKeyFrame(butterFly1.stateTime, Animation.ANIMATION_LOOPING));
		
		vSign = wasp1.velocity.x < 0 ? 1f : -1f; 
		tex_width_wasp = waspSizeFactor * waspSize * vSign; 
		tex_height_wasp = 17.7184f;
		batcher.drawSprite( wasp1.position.x, wasp1.position.y, tex_width_wasp, tex_height_wasp, Assets.waspAnimation.getKeyFrame(wasp1.stateTime, Animation.ANIMATION_LOOPING));
		
		vSign = rat1.velocity.x < 0 ? 1f : -1f; 					
		tex_width_rat = ratSizeFactor * ratSize * vSign;	
		tex_height_rat = 17.0464f;
		batcher.drawSprite( rat1.position.x, rat1.position.y, tex_width_rat, tex_height_rat, Assets.ratAnimation.getKeyFrame(rat1.stateTime, Animation.ANIMATION_LOOPING));
		
		batcher.endBatch();
	}

	/**
	 * Advances every creature by the frame time. update calls this first, so present draws this
	 * frame's positions.
	 */
	public void updateBugs(float deltaTime) {
		
		// Update bugs
		fly1.update(deltaTime);
		butterFly1.update(deltaTime);
		wasp1.update(deltaTime);
		rat1.update(deltaTime);
	}

	@Override
	public void update(float deltaTime) {
		
		updateBugs(deltaTime);

		// Both event lists are fetched anew each frame. Only a release of the back key is handled,
		// and it finishes the activity.
		touchEvents = glGame.getInput().getTouchEvents();
		keyEvents = glGame.getInput().getKeyEvents();
		for (int i = 0; i < keyEvents.size(); i++) {			
			keyEvent = keyEvents.get(i);			
			if (keyEvent.type == KeyEvent.KEY_UP) {			
				if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
					// Close App
					glGame.finish();
				}
			}
		}
		
		for (int i = 0; i < touchEvents.size(); i++) {
			event = touchEvents.get(i);
			
			// Starts button pressed
			if (event.type == TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				// touchToWorld turns the screen pixel into camera coordinates, the same space as
				// every bounds rectangle.
				guiCam.touchToWorld(touchPoint);
				
				play = false;
				practice = false;
				howtoplay = false;
				levels = false;
				sound = false;
				settings = false;
				info = false;
				facebook = false;
				share = false;

				if (OverlapTester.pointInRectangle(playBounds, touchPoint)) {
					play = true;
					continue;
				}				
				if (OverlapTester.pointInRectangle(practiceBounds, touchPoint)) {
					practice = true;
					continue;
				}				
				if (OverlapTester.pointInRectangle(howtoplayBounds, touchPoint)) {
					howtoplay = true;
					continue;
				}				
				if (OverlapTester.pointInRectangle(levelsBounds, touchPoint)) {
					levels = true;
					continue;
				}
				if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
					sound = true;
					continue;
				}
				if (OverlapTester.pointInRectangle(settingsBounds, touchPoint)) {
					settings = true;
					continue;
				}
				if (OverlapTester.pointInRectangle(infoBounds, touchPoint)) {
					info = true;
					continue;
				}				
				if (OverlapTester.pointInRectangle(facebookBounds, touchPoint)) {
					facebook = true;
					continue;
				}
				if (OverlapTester.pointInRectangle(shareBounds, touchPoint)) {
					share = true;
					continue;
				}
			}
			
			// Starts button released
			if (event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				if (play && OverlapTester.pointInRectangle(playBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					// Initilize Group & Level
					Settings.currentGameGroupLevel = Settings.nextGroupToPlay(0);
					Settings.currentGameLevel = Settings.nextLevelToPlay(0);
					game.setScreen(glGame.gameScreen.reset());
				}
				
				if (practice && OverlapTester.pointInRectangle(practiceBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					// Initialize practice levels
					Settings.currentGameGroupLevel = 0; 
					Settings.currentGameLevel = 8;
					game.setScreen(glGame.gameScreen.reset());
				}
				
				if (howtoplay && OverlapTester.pointInRectangle(howtoplayBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					glGame.showVideoDialog();				
				}
				
				if (levels && OverlapTester.pointInRectangle(levelsBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound); 					
					game.setScreen(glGame.groupsScreen.reset()); 
				}
				if (sound && OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
					// The sound setting is flipped before the click sound plays. The menu music is
					// then paused and played again.
					Settings.soundEnabled = !Settings.soundEnabled;
					Assets.playSound(Assets.clickSound);
					Assets.pauseMusic(Assets.menuBackgroundMusic);
					Assets.playMusic(Assets.menuBackgroundMusic);
				}
				if (settings && OverlapTester.pointInRectangle(settingsBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(glGame.settingsScreen.reset());
				}				
				if (info && OverlapTester.pointInRectangle(infoBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(glGame.helpScreen.reset());
				}				
				if (facebook && OverlapTester.pointInRectangle(facebookBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);					
					glGame.facebookPage();
				}
				if (share && OverlapTester.pointInRectangle(shareBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);					
					glGame.share();
				}

				// All flags are cleared after every release, whether or not an action ran, so
				// present draws every control unpressed again.
				play = false;
				practice = false;
				howtoplay = false;
				levels = false;
				sound = false;
				settings = false;
				info = false;
				facebook = false;
				share = false;
			}
		}
	}

	/**
	 * Draws in a fixed order. The background goes first with blending off; alpha blending is then
	 * enabled for creatures, logo, text and icons, and switched off again at the end.
	 */
	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);

		//...............................................
		// Draw background image
		//.........................................
		batcher.beginBatch(Assets.menuBackground);
			// The background covers a 320 by 480 area centred at (160, 240).
			batcher.drawSprite(160, 240, 320, 480, Assets.menuBackgroundScreen);
		batcher.endBatch();

		// .......................................
		// enable blending
		// .........................................
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		//.......................................................
		// Draw ACHIEVEMENT BUGS
		//...........................................................
		renderBugs();
		
		//.......................................................
		// Draw LOGO
		//...........................................................
		batcher.beginBatch(Assets.menuBackground);
		batcher.drawSprite(160, 405, 210, 138, Assets.menuBackgroundLogo);
		batcher.endBatch();
				
		//.......................................................
		// Draw MENU Texts
		//...........................................................

		// Draw text shadows
		Assets.glTextStroke.begin();
		Assets.glTextStroke.setScale(fontSize);
		// Label bounds come from the stroke font at fontSize, so the hit area matches the
		// unpressed label. Until this first runs, the four label rectangles are unset.
		if (firstTimeCreate) {
			playBounds = Assets.glTextStroke.getDrawRectangleCX(playLabel,	160, labelsStart - labelsDelta * 0);
			practiceBounds = Assets.glTextStroke.getDrawRectangleCX(practiceLabel,	160, labelsStart - labelsDelta * 1);
			levelsBounds = Assets.glTextStroke.getDrawRectangleCX(levelsLabel,	160, labelsStart - labelsDelta * 2);
			howtoplayBounds = Assets.glTextStroke.getDrawRectangleCX(howtoplayLabel,	160, labelsStart - labelsDelta * 3);
			firstTimeCreate = false;
		}
		// Unpressed labels are drawn in two passes: the stroke font at the label position, then
		// the fill font at one unit right and one unit down with its own colour arguments.
		if (!play) Assets.glTextStroke.drawCX(playLabel,	160, labelsStart - labelsDelta * 0);
		if (!practice) Assets.glTextStroke.drawCX(practiceLabel,	160, labelsStart - labelsDelta * 1);
		if (!levels) Assets.glTextStroke.drawCX(levelsLabel,	160, labelsStart - labelsDelta * 2);
		if (!howtoplay) Assets.glTextStroke.drawCX(howtoplayLabel,	160, labelsStart - labelsDelta * 3);
		Assets.glTextStroke.end();

		//glText, less stroke width
		Assets.glText.begin(114f, 174f, 90f, 1f);		
		Assets.glText.setScale(fontSize);
		if (!play) Assets.glText.drawCX(playLabel, 161, labelsStart - labelsDelta * 0 - 1);
		if (!practice) Assets.glText.drawCX(practiceLabel,	161, labelsStart - labelsDelta * 1 - 1);
		if (!levels) Assets.glText.drawCX(levelsLabel, 161, labelsStart - labelsDelta * 2 - 1);
		if (!howtoplay) Assets.glText.drawCX(howtoplayLabel, 161, labelsStart - labelsDelta * 3 - 1);
		Assets.glText.end();	
		

		// Draw text shadows
		Assets.glTextStroke.begin();
		// Pressed labels repeat the two passes at fontSizePressed with different fill colour
		// arguments, so the touched label looks smaller and different.
		Assets.glTextStroke.setScale(fontSizePressed);
		if (play) Assets.glTextStroke.drawCX(playLabel, 160, labelsStart - labelsDelta * 0);
		if (practice) Assets.glTextStroke.drawCX(practiceLabel,	160, labelsStart - labelsDelta * 1);
		if (levels) Assets.glTextStroke.drawCX(levelsLabel, 160, labelsStart - labelsDelta * 2);
		if (howtoplay) Assets.glTextStroke.drawCX(howtoplayLabel, 160, labelsStart - labelsDelta * 3);
		Assets.glTextStroke.end();
		
		// glText, less stroke width
		Assets.glText.begin(70f, 109f, 56f, 1f);		
		Assets.glText.setScale(fontSizePressed);
		if (play) Assets.glText.drawCX(playLabel, 161, labelsStart - labelsDelta * 0-1);
		if (practice) Assets.glText.drawCX(practiceLabel, 161, labelsStart - labelsDelta * 1-1);
		if (levels) Assets.glText.drawCX(levelsLabel, 161, labelsStart - labelsDelta * 2-1);
		if (howtoplay) Assets.glText.drawCX(howtoplayLabel, 161, labelsStart - labelsDelta * 3-1);
		Assets.glText.end();	
		
		// Sound and Facebook icons come from the menu background texture, while settings, share
		// and info come from the menu atlas. Each batch binds one texture, so they are drawn in
		// two batches.
		batcher.beginBatch(Assets.menuBackground);
		
		// Sound button
		if (!sound) batcher.drawSprite( soundBounds.lowerLeft.x+soundBounds.width/2, soundBounds.lowerLeft.y+soundBounds.height/2, soundBounds.width, soundBounds.height, Settings.soundEnabled ? Assets.soundOn : Assets.soundOff);
		else batcher.drawSprite( soundBounds.lowerLeft.x+soundBounds.width/2, soundBounds.lowerLeft.y+soundBounds.height/2, soundBounds.width-10, soundBounds.height-13, Settings.soundEnabled ? Assets.soundOn : Assets.soundOff);
		// Facebook Like button
		if (!facebook) batcher.drawSprite( facebookBounds.lowerLeft.x+facebookBounds.width/2, facebookBounds.lowerLeft.y+facebookBounds.height/2, facebookBounds.width, facebookBounds.height, Assets.faceBookLike);
		else batcher.drawSprite( facebookBounds.lowerLeft.x+facebookBounds.width/2, facebookBounds.lowerLeft.y+facebookBounds.height/2, facebookBounds.width-8, facebookBounds.height-8, Assets.faceBookLike);
		// The other icons shrink by 8 when pressed; settings, for example, is centred at (91.5,
		// 28.5) and goes from 45 to 37.
		batcher.endBatch();

		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		// Settings button
		if (!settings) batcher.drawSprite( settingsBounds.lowerLeft.x+settingsBounds.width/2, settingsBounds.lowerLeft.y+settingsBounds.height/2, settingsBounds.width, settingsBounds.height, Assets.settingsLeave);
		else batcher.drawSprite( settingsBounds.lowerLeft.x+settingsBounds.width/2, settingsBounds.lowerLeft.y+settingsBounds.height/2, settingsBounds.width-8, settingsBounds.height-8, Assets.settingsLeave);
		// Share button
		if (!share) batcher.drawSprite( shareBounds.lowerLeft.x+shareBounds.width/2, shareBounds.lowerLeft.y+shareBounds.height/2, shareBounds.width, shareBounds.height, Assets.share);
		else batcher.drawSprite( shareBounds.lowerLeft.x+shareBounds.width/2, shareBounds.lowerLeft.y+shareBounds.height/2, shareBounds.width-8, shareBounds.height-8, Assets.share);
		// Help button
		if (!info) batcher.drawSprite( infoBounds.lowerLeft.x+infoBounds.width/2, infoBounds.lowerLeft.y+infoBounds.height/2, infoBounds.width, infoBounds.height, Assets.achievementFrog);
		else batcher.drawSprite( infoBounds.lowerLeft.x+infoBounds.width/2, infoBounds.lowerLeft.y+infoBounds.height/2, infoBounds.width-8, infoBounds.height-8, Assets.achievementFrog);
		batcher.endBatch();

		gl.glDisable(GL10.GL_BLEND);
	}

	/**
	 * Forces the label rectangles to be recomputed on the next present after a resume.
	 */
	@Override
	public void resume() {
		firstTimeCreate = true;
	}

	/**
	 * Besides forcing the rectangle recompute, this starts the menu music directly, without the
	 * isPlaying check that reset makes.
	 */
	@Override
	public void resumeAfterSplash() {
		firstTimeCreate = true;
		Assets.playMusic(Assets.menuBackgroundMusic);
	}	

	/**
	 * Holds nothing that needs stopping on pause; the batcher and assets are shared objects.
	 */
	@Override
	public void pause() {
	}

	@Override
	public void dispose() {

	}
}
