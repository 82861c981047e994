/*
 * Runs the help menu: a background, four bugs wandering along random looping paths, a logo, three
 * text buttons and a back arrow, with taps routed to other screens. Each frame, update moves the
 * bugs, checks the back key, then handles touches as press and release: TOUCH_DOWN marks the
 * button under the finger, and TOUCH_UP acts only if the finger is still on that button. The
 * pressed flags are shared with present, which draws pressed buttons smaller and darker. reset
 * must run before present, because present measures the label hit areas from those strings the
 * first time it draws.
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

public class HelpScreen extends GLScreen {
	List<TouchEvent> touchEvents;
	
	/**
	 * firstTimeCreate makes present measure the label bounds only once. The four flags mark the
	 * pressed button; at most one is true, because each TOUCH_DOWN clears them all before setting
	 * one.
	 */
	boolean firstTimeCreate = true, mechanics = false, howtoplay = false, scores = false, back = false;
	
	TouchEvent event;
	KeyEvent keyEvent;
	List<KeyEvent> keyEvents;
	
	/**
	 * These are set only in present on its first frame, from the drawn label size at scale 0.7.
	 */
	Rectangle scoresBounds, mechanicsBounds, howtoplayBounds;
	FrogFreeGame glGame;
	Camera2D guiCam;
	SpriteBatcher batcher;
	Rectangle backBounds;
	Vector2 touchPoint;
	
	String titleLabel, mechanicsLabel, howtoplayLabel, scoresLabel;
	
	Fly fly1;
	ButterFly butterFly1;
	Wasp wasp1;
	Rat rat1;

	public HelpScreen(FrogFreeGame glGame) {
		super(glGame);
		this.glGame = glGame;

		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		batcher = FrogFreeGame.SPRITE_BATCHER;
		// The back hit area is a 60x60 square at the origin. The arrow is drawn 38 wide centred on
		// (22,22), so it spans about 3 to 41 and sits inside this square.
		backBounds = new Rectangle(0, 0, 60, 60);
		touchPoint = new Vector2();		
		
		// each decorative bug wanders along its own random looping path
		Path flyPath = new Path(10, true);
		flyPath.generateRandomVertices(352, -32, 480, 96, 0.2f, 0.2f, 0.5f, 0);
		fly1 = new Fly(flyPath);
		Path butterFlyPath = new Path(10, true);
		butterFlyPath.generateRandomVertices(352, -32, 480, 96, 0.2f, 0.2f, 0.5f, 0);
		butterFly1 = new ButterFly(butterFlyPath);
		Path waspPath = new Path(10, true);
		waspPath.generateRandomVertices(352, -32, 480, 96, 0.2f, 0.2f, 0.5f, 0);
		wasp1 = new Wasp(waspPath);
		Path ratPath = new Path(10, true);
		ratPath.generateRandomVertices(352, -32, 83.2f, 83.2f, 0.6f, 0.2f, 1.0f, 0.5f);
		rat1 = new Rat(ratPath, 0);
	}
	
	/**
	 * Loads the label strings from resources and returns this, so a caller can write
	 * setScreen(helpScreen.reset()). firstTimeCreate is never set back to true, so the bounds
	 * measured from the first labels are kept.
	 */
	public HelpScreen reset() {
		titleLabel = glGame.getResources().getString(R.string.help);
		mechanicsLabel = glGame.getResources().getString(R.string.guide);
		howtoplayLabel = glGame.getResources().getString(R.string.howtoplay);
		scoresLabel = glGame.getResources().getString(R.string.casting);
		
		return this;
	}
	
	private void renderBugs() {
		batcher.beginBatch(Assets.loadBugsAtlas(glGame));
		// The sign of the width picks which way each sprite faces. For the fly, wasp and rat,
		// moving left gives a positive width; the butterfly's sign is the other way round.
		float direction = fly1.velocity.x<0?1.0f:-1.0f;
		batcher.drawSprite(fly1.position.x, fly1.position.y, direction*Fly.FLY_WIDTH*32, 18.272f, Assets.flyAnimation.getKeyFrame(fly1.stateTime,
					Animation.ANIMATION_LOOPING));
		direction = butterFly1.velocity.x<0?-1.0f:1.0f;
		batcher.drawSprite(butterFly1.position.x, butterFly1.position.y, direction*ButterFly.BUTTERFLY_WIDTH*32, 27.456001f, Assets.butterFlyAnimation.getKeyFrame(butterFly1.stateTime,
				Animation.ANIMATION_LOOPING));
		direction = wasp1.velocity.x<0?1.0f:-1.0f;
		batcher.drawSprite(wasp1.position.x, wasp1.position.y, direction*Wasp.WASP_WIDTH*32, 17.7184f, Assets.waspAnimation.getKeyFrame(wasp1.stateTime,
				Animation.ANIMATION_LOOPING));
		direction = rat1.velocity.x<0?1.0f:-1.0f;
		batcher.drawSprite(rat1.position.x, rat1.position.y, direction*Rat.RAT_WIDTH*32, 17.0464f, Assets.ratAnimation.getKeyFrame(rat1.stateTime,
				Animation.ANIMATION_LOOPING));
		batcher.endBatch();
	}
	
	public void updateBugs(float deltaTime) {
		fly1.update(deltaTime);
		butterFly1.update(deltaTime);
		wasp1.update(deltaTime);
		rat1.update(deltaTime);
	}
	
	@Override
	public void update(float deltaTime) {
		updateBugs(deltaTime);
		
		touchEvents = game.getInput().getTouchEvents();
		keyEvents = game.getInput().getKeyEvents();
		
		// The back key is checked before any touch. The return skips the rest of this frame's
		// events once the screen has been switched.
		for(int i=0; i<keyEvents.size(); i++) {
			keyEvent = keyEvents.get(i);
			if(keyEvent.type == KeyEvent.KEY_UP && 
					keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				Assets.playSound(Assets.clickSound);
				game.setScreen(glGame.mainScreen.reset());
				return;
			}
		}
		
		for(int i=0; i<touchEvents.size(); i++) {
			event = touchEvents.get(i);
			
			if(event.type == TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				// Clearing the flags on every press means a press outside all four areas leaves
				// nothing pressed. The continue skips the remaining hit tests once a button
				// matches.
				back = mechanics = howtoplay = scores = false;
				
				if(OverlapTester.pointInRectangle(backBounds, touchPoint)) {
					back = true; continue;
				}
				
				if(OverlapTester.pointInRectangle(scoresBounds, touchPoint)) {
					scores = true; continue;
				}
				
				if(OverlapTester.pointInRectangle(mechanicsBounds, touchPoint)) {
					mechanics = true; continue;
				}
				
				if(OverlapTester.pointInRectangle(howtoplayBounds, touchPoint)) {
					howtoplay = true; continue;
				}
			}
			// A release acts only if the same button was pressed and the release point is still
			// inside it. For example, pressing "scores" at (160,229), dragging off and releasing
			// leaves scores true but fails the hit test, so nothing happens and the flags are
			// cleared below.
			if(event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				if(scores && OverlapTester.pointInRectangle(scoresBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(glGame.scoresScreen.reset());
				}
				
				if(mechanics && OverlapTester.pointInRectangle(mechanicsBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(glGame.mechanicsScreen.reset());
				}
				
				if(howtoplay && OverlapTester.pointInRectangle(howtoplayBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					// How-to-play does not change screens; it asks the game to show its video
					// dialog, and this screen stays active.
					glGame.showVideoDialog();
				}
				
				if(back && OverlapTester.pointInRectangle(backBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(glGame.mainScreen.reset());
				}
				
				// There is no return after setScreen, so later events in the same list are still
				// handled by this screen.
				back = mechanics = howtoplay = scores = false;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(Assets.menuBackground);
		// The background fills a 320x480 area centred at (160,240). It is drawn before blending is
		// switched on, so it is opaque.
		batcher.drawSprite(160, 240, 320, 480, Assets.menuBackgroundScreen);
		batcher.endBatch();

		// Blending stays on for the bugs, logo, text and arrow, and is switched off at the end of
		// present.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		renderBugs();

		batcher.beginBatch(Assets.menuBackground);
		batcher.drawSprite(160, 405, 210, 138, Assets.menuBackgroundLogo);
		batcher.endBatch();

		Assets.glTextStroke.begin();
		Assets.glTextStroke.setScale(0.7f);
		// The bounds are measured at the same scale and centres used to draw the unpressed labels,
		// so the hit areas match the normal text size.
		if (firstTimeCreate) {
			scoresBounds = Assets.glTextStroke.getDrawRectangleCX(
					scoresLabel, 160, 229);
			mechanicsBounds = Assets.glTextStroke
					.getDrawRectangleCX(mechanicsLabel,
							160, 179);
			howtoplayBounds = Assets.glTextStroke
					.getDrawRectangleCX(howtoplayLabel,
							160, 129);

			firstTimeCreate = false;
		}
		// Each label is drawn twice: first with the stroke font, then with the fill font offset by
		// (+1,-1). This pass draws only labels that are not pressed, at scale 0.7.
		if (!scores)
			Assets.glTextStroke.drawCX(scoresLabel,
					160, 229);
		if (!mechanics)
			Assets.glTextStroke.drawCX(mechanicsLabel,
					160, 179);
		if (!howtoplay)
			Assets.glTextStroke.drawCX(howtoplayLabel,
					160, 129);
		Assets.glTextStroke.end();
		
		Assets.glText.begin(114f, 174f, 90f, 1f);
		Assets.glText.setScale(0.7f);
		if (!scores)
			Assets.glText.drawCX(scoresLabel,
					160 + 1, 229 - 1);
		if (!mechanics)
			Assets.glText.drawCX(mechanicsLabel,
					160 + 1, 179 - 1);
		if (!howtoplay)
			Assets.glText.drawCX(howtoplayLabel,
					160 + 1, 129 - 1);
		Assets.glText.end();
		
		Assets.glTextStroke.begin();
		Assets.glTextStroke.setScale(0.65f);
		// Pressed labels are drawn in a second stroke-and-fill pass at scale 0.65, with different
		// colour arguments to begin.
		if (scores)
			Assets.glTextStroke.drawCX(scoresLabel,
					160, 229);
		if (mechanics)
			Assets.glTextStroke.drawCX(mechanicsLabel,
					160, 179);
		if (howtoplay)
			Assets.glTextStroke.drawCX(howtoplayLabel,
					160, 129);
		Assets.glTextStroke.end();
		
		Assets.glText.begin(70f, 109f, 56f, 1f);
		Assets.glText.setScale(0.65f);
		if (scores)
			Assets.glText.drawCX(scoresLabel,
					160 + 1, 229 - 1);
		if (mechanics)
			Assets.glText.drawCX(mechanicsLabel,
					160 + 1, 179 - 1);
		if (howtoplay)
			Assets.glText.drawCX(howtoplayLabel,
					160 + 1, 129 - 1);
		Assets.glText.end();
		
		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		// While back is pressed, the arrow changes to its pressed image and shrinks from 38 to 32
		// units.
		if(!back)
			batcher.drawSprite(22, 22, 38, 38, Assets.arrow);
		else
			batcher.drawSprite(22, 22, 32, 32, Assets.arrowPressed);
		batcher.endBatch();

		gl.glDisable(GL10.GL_BLEND);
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
	
	@Override
	public void resumeAfterSplash() {
		// Starts the menu music when the screen is resumed after the splash.
		Assets.playMusic(Assets.menuBackgroundMusic);
	}
}
