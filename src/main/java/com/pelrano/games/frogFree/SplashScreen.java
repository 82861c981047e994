/*
 * Shows a logo and a five-level progress bar while game data loads in stages, then switches to a
 * target screen. Each update call runs at most one stage. Each stage after the first waits until
 * 0.1 s have passed since the previous one, so present can redraw the bar between stages.
 * glGame.firstTimeCreate chooses between two sequences: a first-run one that also creates the
 * database and user profiles, and a resume one that reloads language, audio and assets. update
 * sets the four step flags in order, and present reads them to pick the bar sprite.
 */
package com.pelrano.games.frogFree;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.Screen;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLScreen;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * This class is the screen displayed while loading data before the game main menu is shown
 */
public class SplashScreen extends GLScreen {
	FrogFreeGame glGame;
	Camera2D guiCam;
	SpriteBatcher batcher;
	
	/**
	 * waitTime holds the stateTime at which the last stage finished; each later stage needs
	 * stateTime to be more than waitTime + 0.1.
	 */
	float stateTime = 0;    //elapsed time since first loading
	float waitTime = 0;

	/**
	 * Once set, update skips the loading branch, so the screen switch and ad requests happen only
	 * once per reset.
	 */
	boolean finishLoadAssets = false;
	Screen targetScreen = null;
	
	/**
	 * Set strictly in order step1..step4 by update; present draws the bar for the highest flag
	 * that is set.
	 */
	boolean step1 = false;
	boolean step2 = false;
	boolean step3 = false;
	boolean step4 = false;
	
	List<Input.TouchEvent> touchEvents;
	List<Input.KeyEvent> keyEvents;

	public SplashScreen(FrogFreeGame game) {
		super(game);
		glGame = game;
		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		batcher = new SpriteBatcher(glGame.getGLGraphics(), 10);
		stateTime = 0;
		waitTime = 0;
		// Until reset(Screen) is called, the target is the main screen after its own reset.
		targetScreen = glGame.mainScreen.reset();
	}
	
	/**
	 * Clears the loading state so the same instance can be shown again, and hides ads until
	 * loading ends. It returns this, so it can be passed straight to setScreen.
	 */
	public SplashScreen reset(Screen targetScreen)
	{
		this.targetScreen = targetScreen;
		finishLoadAssets = false;
		stateTime = 0;
		waitTime = 0;
		glGame.showAds(false);
		
		step1 = false;
		step2 = false;
		step3 = false;
		step4 = false;
		
		return this;
	}
	
	public SplashScreen reset()
	{
		return reset(glGame.mainScreen);
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);  //clear screen with background colour
		guiCam.setViewportAndMatrices();
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glEnable(GL10.GL_TEXTURE_2D);  //enable textures

		// draw logo and progress bar
		batcher.beginBatch(Assets.loadSplashScreenAtlas(glGame));
		batcher.drawSprite(160, 292, 246, 129, Assets.splashScreenLogo);

		// The highest finished stage picks the sprite: for example, with step1 and step2 set but
		// not step3, the 50% bar is drawn.
		if (step4) batcher.drawSprite(160, 190, 240, 18, Assets.splashScreenBar100);
		else if (step3) batcher.drawSprite(160, 190, 240, 18, Assets.splashScreenBar75);
		else if (step2) batcher.drawSprite(160, 190, 240, 18, Assets.splashScreenBar50);
		else if (step1) batcher.drawSprite(160, 190, 240, 18, Assets.splashScreenBar25);
		else batcher.drawSprite(160, 190, 240, 18, Assets.splashScreenBar0);
		batcher.endBatch();
	}

	@Override
	public void update(float deltaTime) {
		stateTime += deltaTime;  //total elapsed time
		// The first stage waits 0.1 s, so at least one frame with the empty bar can be presented.
		// For example, if stateTime is 0.12 at stage 1, stage 2 can run no sooner than just after
		// 0.22, and the switch happens no sooner than about 0.52.
		if (!finishLoadAssets && stateTime > 0.1f) {
			if (glGame.firstTimeCreate) {
				if (!step1) {
					Settings.lang = glGame.getString(R.string.lang);
					Settings.bugsNames = glGame.getResources().getStringArray(R.array.bugs_array);;
					// Settings.db is assigned here, before loadUserProfiles and loadGameSettings
					// run.
					Settings.db = new FrogDatabaseHelper(glGame);
					Settings.loadUserProfiles();
					Settings.gameLevelGroups = glGame.getResources().getStringArray(R.array.groups_array);
					Settings.loadGameSettings();
					waitTime = stateTime;
					step1 = true;
				}
				else if (!step2 && stateTime > waitTime + 0.1f) {
					Assets.loadStep2(glGame);
					waitTime = stateTime;
					step2 = true;
				}
				else if (!step3 && stateTime > waitTime + 0.1f) {
					Assets.loadStep3(glGame);
					waitTime = stateTime;
					step3 = true;
				}
				else if (!step4 && stateTime > waitTime + 0.1f) {
					Assets.loadStep4(glGame);
					// The final stage indexes Settings.userProfiles with currentPlayer, so it is
					// set to 0 here before that stage.
					Settings.currentPlayer = 0;
					waitTime = stateTime;
					step4 = true;
				}
				else if (step1 && step2 && step3 && step4 && stateTime > waitTime + 0.1f) {  //wait 0.1 so splash image appears longer
					// Clearing this flag sends any later splash through the resume branch.
					glGame.firstTimeCreate = false;
					finishLoadAssets = true;
					// The target gets resumeAfterSplash before it becomes the current screen.
					targetScreen.resumeAfterSplash();
					glGame.setScreen(targetScreen);  //then go to target screen
					glGame.showAds(true);
					glGame.requestAds();
					glGame.requestIntAds();
					// Copies the nickname held in Settings into the current player's profile.
					Settings.userProfiles[Settings.currentPlayer].nickname = Settings.nickname;
					glGame.appRater();
					
					// dispose splash screen assets now
					Assets.disposeSplashScreenAtlas(); 
				}		
			}
			else { //resume
				// On resume, the first stage reloads the language string and the audio instead of
				// the database and profiles.
				if (!step1) {
					Settings.lang = glGame.getString(R.string.lang);
					glGame.getAudio().reload(glGame);
					waitTime = stateTime;
					step1 = true;
				}
				else if (!step2 && stateTime > waitTime + 0.1f) {
					Assets.reloadStep2();
					waitTime = stateTime;
					step2 = true;
				}
				else if (!step3 && stateTime > waitTime + 0.1f) {
					Assets.reloadStep3(glGame);
					waitTime = stateTime;
					step3 = true;
				}
				else if (!step4 && stateTime > waitTime + 0.1f) {
					Assets.reloadStep4();
					waitTime = stateTime;
					step4 = true;
				}
				else if (step1 && step2 && step3 && step4 && stateTime > waitTime + 0.1f) {  //wait 0.1 so splash image appears longer
					finishLoadAssets = true;
					targetScreen.resumeAfterSplash();
					glGame.setScreen(targetScreen);  //target screen
					glGame.showAds(true);
					glGame.requestAds();
					glGame.requestIntAds();
					Settings.userProfiles[Settings.currentPlayer].nickname = Settings.nickname;
					
					// dispose splash screen assets now
					Assets.disposeSplashScreenAtlas(); 
				}		
			}
		}
		
		touchEvents = game.getInput().getTouchEvents();
		keyEvents = game.getInput().getKeyEvents();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void resumeAfterSplash() {
		
	}

	@Override
	public void dispose() {
	}

}
