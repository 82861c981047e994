/*
 * Shows a paged, in-game guide and lets the player move through it with on-screen buttons,
 * horizontal swipes, or the device back key. Touch-down records which button was hit and where the
 * press started. Touch-up fires a button only if it is released inside the same button, then
 * applies any swipe and clamps the page index. present reads screenNr and the three pressed flags
 * to draw the page dots, buttons, page number and the artwork and text for that page. titleLabel
 * is set only by reset, and drawScreenTitle prefixes every page title with it.
 */
package com.pelrano.games.frogFree;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLScreen;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GuideScreen extends GLScreen {

	FrogFreeGame glGame;
	String titleLabel;

	/**
	 * Zero-based index of the page on display; every touch-up clamps it to 0..nrOfPages-1.
	 */
	int screenNr = 0;
	/**
	 * Matches the switch cases 0-8 in present and also sets the spacing of the page dots.
	 */
	int nrOfPages = 9;

	Input.TouchEvent event;
	Input.KeyEvent keyEvent;
	List<Input.TouchEvent> touchEvents;
	List<Input.KeyEvent> keyEvents;
	StringBuilder sb;

	Camera2D guiCam;
	Rectangle backBounds;
	Rectangle homeBounds;
	Rectangle nextBounds;

	SpriteBatcher batcher;

	Vector2 touchPoint;
	/**
	 * Where the current press started, compared with the release point to detect a swipe.
	 */
	Vector2 touchDownPoint;

	/**
	 * Each flag is set on touch-down inside its button and cleared on touch-up; present draws the
	 * pressed sprite while a flag is true.
	 */
	boolean back = false;
	boolean home = false;
	boolean next = false;


	public GuideScreen(FrogFreeGame game) {
		super(game);
		this.glGame = game;
		sb = new StringBuilder();

		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		// Hit areas in camera coordinates at y 0, the bottom row where the button sprites are
		// drawn around y 22.
		backBounds = new Rectangle(0, 0, 60, 60);
		homeBounds = new Rectangle(138, 0, 60, 60);
		nextBounds = new Rectangle(282, 0, 60, 60);

		touchPoint = new Vector2();
		touchDownPoint = new Vector2();

		// The shared static batcher from FrogFreeGame, not created by this screen.
		batcher = FrogFreeGame.SPRITE_BATCHER;
	}

	/**
	 * Loads the localized guide title used by drawScreenTitle and returns this so it can be passed
	 * straight to setScreen.
	 */
	public GuideScreen reset() {
		titleLabel = glGame.getResources().getString(R.string.guide);
		return this;
	}

	@Override
	public void update(float deltaTime) {
		touchEvents = game.getInput().getTouchEvents();
		keyEvents = game.getInput().getKeyEvents();

		// Key events are handled before touches; a released back key leaves to the help screen and
		// returns at once, so this frame's touches are ignored and the guide reopens at page 0.
		for (int i = 0; i < keyEvents.size(); i++) {
			keyEvent = keyEvents.get(i);
			if (keyEvent.type == Input.KeyEvent.KEY_UP && keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				Assets.playSound(Assets.clickSound);
				screenNr = 0;
				game.setScreen(glGame.helpScreen.reset());
				return;
			}
		}

		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			// Converts screen pixels into the camera's world units before any hit test or swipe
			// comparison.
			guiCam.touchToWorld(touchPoint);

			// A new press clears all flags, then sets at most one; continue skips the touch-up
			// block, which cannot match a down event.
			if(event.type == Input.TouchEvent.TOUCH_DOWN) {
				touchDownPoint.set(touchPoint);
				back = false;
				home = false;
				next = false;

				if(OverlapTester.pointInRectangle(backBounds, touchPoint)) {
					back = true;
					continue;
				}

				if(OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
					home = true;
					continue;
				}

				if(OverlapTester.pointInRectangle(nextBounds, touchPoint)) {
					next = true;
					continue;
				}
			}

			// A button acts only when the press began on it and the release is still inside it, so
			// dragging off a button cancels it.
			if(event.type == Input.TouchEvent.TOUCH_UP) {
				if(back && OverlapTester.pointInRectangle(backBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					// On the first page back leaves the guide; on any other page it steps back one
					// page.
					if (screenNr == 0) {
						game.setScreen(glGame.helpScreen.reset());
					} else {
						screenNr--;
					}
				}

				if(home && OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					screenNr = 0;
					game.setScreen(glGame.mainScreen.reset());
				}

				if(next && OverlapTester.pointInRectangle(nextBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					// Next does nothing on the last page, where present also hides its arrow.
					if (screenNr < nrOfPages - 1) {
						screenNr++;
					}
				}

				// Horizontal swipe changes the page
				if (touchPoint.x > touchDownPoint.x + 50) {
					// Dragging right by more than 50 units goes back a page: pressing at x 200 and
					// releasing at x 260 (more than 250) turns page 3 into page 2. Dragging left
					// goes forward.
					screenNr--;
				} else if (touchPoint.x < touchDownPoint.x - 50) {
					screenNr++;
				}

				// A swipe can push the index out of range, for example a right swipe on page 0
				// gives -1, which is reset to 0.
				if (screenNr < 0) {
					screenNr = 0;
				} else if (screenNr > nrOfPages - 1) {
					screenNr = nrOfPages - 1;
				}

				touchPoint.x = 0;
				touchDownPoint.x = 0;
				// Clearing the flags restores the normal button sprites and keeps a later touch-up
				// from firing a button without a new press.
				back = false;
				home = false;
				next = false;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		// The full 320x480 background is centered at (160, 240) and drawn before blending is
		// enabled.
		batcher.beginBatch(Assets.menuBackground);
		batcher.drawSprite(320 / 2.0f, 480 / 2.0f, 320, 480, Assets.menuBackgroundScreen);
		batcher.endBatch();

		// Alpha blending is needed for the dots, buttons and text drawn after this.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		for (int i = 0; i < nrOfPages; i++) {
			// Integer division gives 320 / 9 = 35 units per dot, with the center offset by 17.5:
			// dot 0 sits at x 17.5 and dot 8 at x 297.5.
			batcher.drawSprite((320 / nrOfPages) * i + (320 / nrOfPages) / 2.0f, 50, 6, 6, Assets.ball);
		}
		// The current page gets a 16-unit dot at the same x, which the page number is later drawn
		// over.
		batcher.drawSprite((320 / nrOfPages) * screenNr + (320 / nrOfPages) / 2.0f, 50, 16, 16, Assets.ball);

		if (!back) {
			// The pressed sprite is drawn at 32 units instead of 38, so the button appears to
			// shrink while held.
			batcher.drawSprite(22, 22, 38, 38, Assets.arrow);
		} else {
			batcher.drawSprite(22, 22, 32, 32, Assets.arrowPressed);
		}

		if (!home) {
			batcher.drawSprite(160, 22, 38, 38, Assets.home);
		} else {
			batcher.drawSprite(160, 22, 32, 32, Assets.homePressed);
		}

		if (screenNr < nrOfPages - 1) {
			if (!next) {
				// The next arrow reuses the back arrow sprite rotated 180 degrees.
				batcher.drawSprite(298, 22, 38, 38, 180, Assets.arrow);
			} else {
				batcher.drawSprite(298, 22, 32, 32, 180, Assets.arrowPressed);
			}
		}
		batcher.endBatch();

		// Pagination
		Assets.glText.begin(0.0f, 0.0f, 0.0f, 1.0f);
		Assets.glText.setScale(0.22999999f);
		sb.setLength(0);
		// The page number shown is one-based, so index 0 is labelled 1.
		sb.append(screenNr + 1);
		Assets.glText.drawC(sb, (320 / nrOfPages) * screenNr + (320 / nrOfPages) / 2.0f, 48);
		Assets.glText.end();

		// Page content and title
		switch (screenNr) {
			case 0:
				if (Settings.lang.equals("it")) {
					batcher.beginBatch(Assets.loadMenuGroupItaAtlas(glGame));
					batcher.drawSprite(160, 255, 295, 390, Assets.helpShootItaSign);
					batcher.endBatch();
				} else {
					batcher.beginBatch(Assets.loadMenuGroupEngAtlas(glGame));
					batcher.drawSprite(160, 255, 295, 390, Assets.helpShootSign);
					batcher.endBatch();
				}
				drawScreenTitle(glGame.getResources().getString(R.string.guideShooting), 0.47f);
				break;
			case 1:
				if (Settings.lang.equals("it")) {
					batcher.beginBatch(Assets.loadMenuGroupItaAtlas(glGame));
					batcher.drawSprite(160, 255, 310, 260, Assets.helpScoresOnlyItaSign);
					batcher.endBatch();
				} else {
					batcher.beginBatch(Assets.loadMenuGroupEngAtlas(glGame));
					batcher.drawSprite(160, 255, 310, 260, Assets.helpScoresOnlySign);
					batcher.endBatch();
				}
				drawScreenTitle(glGame.getResources().getString(R.string.guideScores), 0.47f);
				break;
			case 2:
				if (Settings.lang.equals("it")) {
					batcher.beginBatch(Assets.loadMenuGroupItaAtlas(glGame));
					batcher.drawSprite(160, 255, 310, 260, Assets.helpScoreBarsOnlyItaSign);
					batcher.endBatch();
				} else {
					batcher.beginBatch(Assets.loadMenuGroupEngAtlas(glGame));
					batcher.drawSprite(160, 255, 310, 260, Assets.helpScoreBarsOnlySign);
					batcher.endBatch();
				}
				drawScreenTitle(glGame.getResources().getString(R.string.guideBars), 0.47f);
				break;
			case 3:
				batcher.beginBatch(Assets.loadHelpScreensAtlas(glGame));
				batcher.drawSprite(160, 255, 295, 390, Assets.helpTadpolesSign);
				batcher.endBatch();
				drawScreenTitle(glGame.getResources().getString(R.string.guideTadpoles), 0.47f);

				Assets.glText.begin();
				Assets.glText.setScale(0.47999996f);
				// Body text uses extra line padding of 12, and fontPadY is set back to 7 after
				// end.
				Assets.glText.fontPadY = 12;
				sb.setLength(0);
				sb.append(glGame.getResources().getString(R.string.guideTadpolesPage));
				Assets.glText.drawCentered(sb, 40, 390, 280);
				Assets.glText.end();
				Assets.glText.fontPadY = 7;
				break;
			case 4:
				batcher.beginBatch(Assets.loadHelpScreensAtlas(glGame));
				batcher.drawSprite(160, 255, 295, 390, Assets.helpLeafSign);
				batcher.endBatch();
				drawScreenTitle(glGame.getResources().getString(R.string.guideLeaf), 0.47f);

				Assets.glText.begin();
				Assets.glText.setScale(0.47999996f);
				Assets.glText.fontPadY = 12;
				sb.setLength(0);
				sb.append(glGame.getResources().getString(R.string.guideLeafPage));
				Assets.glText.drawCentered(sb, 40, 390, 280);
				Assets.glText.end();
				Assets.glText.fontPadY = 7;
				break;
			case 5:
				batcher.beginBatch(Assets.loadHelpScreensAtlas(glGame));
				batcher.drawSprite(160, 255, 295, 390, Assets.helpResinSign);
				batcher.endBatch();
				drawScreenTitle(glGame.getResources().getString(R.string.guideResin), 0.47f);

				Assets.glText.begin();
				Assets.glText.setScale(0.47999996f);
				Assets.glText.fontPadY = 12;
				sb.setLength(0);
				sb.append(glGame.getResources().getString(R.string.guideResinPage));
				Assets.glText.drawCentered(sb, 40, 310, 280);
				Assets.glText.end();
				Assets.glText.fontPadY = 7;
				break;
			case 6:
				batcher.beginBatch(Assets.loadHelpScreensAtlas(glGame));
				batcher.drawSprite(160, 255, 295, 390, Assets.helpFrozenSign);
				batcher.endBatch();
				drawScreenTitle(glGame.getResources().getString(R.string.guideFrozenBranch), 0.47f);

				Assets.glText.begin();
				Assets.glText.setScale(0.45f);
				Assets.glText.fontPadY = 12;
				sb.setLength(0);
				sb.append(glGame.getResources().getString(R.string.guideFrozenBranchPage));
				Assets.glText.drawCentered(sb, 40, 325, 280);
				Assets.glText.end();
				Assets.glText.fontPadY = 7;
				break;
			case 7:
				batcher.beginBatch(Assets.loadHelpScreensAtlas2(glGame));
				batcher.drawSprite(160, 255, 295, 390, Assets.shootOrderSign);
				batcher.endBatch();
				drawScreenTitle(glGame.getResources().getString(R.string.guideShootOrder), 0.47f);

				Assets.glText.begin();
				Assets.glText.setScale(0.30f);
				Assets.glText.fontPadY = 12;
				sb.setLength(0);
				sb.append(glGame.getResources().getString(R.string.guideShootOrderPage1));
				// This page draws two text blocks at different scales within one begin/end pair.
				Assets.glText.drawCentered(sb, 40, 410, 280);
				Assets.glText.setScale(0.47999996f);
				sb.setLength(0);
				sb.append(glGame.getResources().getString(R.string.guideShootOrderPage2));
				Assets.glText.drawCentered(sb, 40, 280, 280);
				Assets.glText.end();
				Assets.glText.fontPadY = 7;
				break;
			case 8:
				batcher.beginBatch(Assets.loadHelpScreensAtlas2(glGame));
				batcher.drawSprite(160, 255, 295, 390, Assets.noMissedSign);
				batcher.endBatch();
				drawScreenTitle(glGame.getResources().getString(R.string.guideNoMissed), 0.47f);

				Assets.glText.begin();
				Assets.glText.setScale(0.30f);
				Assets.glText.fontPadY = 12;
				sb.setLength(0);
				// The upper text on this page reuses the same string as its title.
				sb.append(glGame.getResources().getString(R.string.guideNoMissed));
				Assets.glText.drawCentered(sb, 40, 410, 280);
				Assets.glText.setScale(0.47999996f);
				sb.setLength(0);
				sb.append(glGame.getResources().getString(R.string.guideNoMissedPage));
				Assets.glText.drawCentered(sb, 40, 290, 280);
				Assets.glText.end();
				Assets.glText.fontPadY = 7;
				break;
			// Reached only for an index outside 0-8, which the clamp in update does not produce.
			default:
				drawScreenTitle("????", 0.47f);
				break;
		}

		// Blending is turned off again so the next frame's background is drawn without it.
		gl.glDisable(GL10.GL_BLEND);

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Nothing to release here; the batcher is shared and the textures come from Assets.
	 */
	@Override
	public void dispose() {
	}

	/**
	 * Joins titleLabel and the page label with " - ", centers the result at x 160, and keeps its
	 * top 4 units below the top edge by subtracting the character height from 480; scale * 320 /
	 * 320 equals scale.
	 */
	void drawScreenTitle(String label, float scale) {
		Assets.glText.begin();
		Assets.glText.setScale(scale * 320 / 320);
		Assets.glText.drawCX(titleLabel + " - " + label, 160, 480 - Assets.glText.getCharHeight() - 4);
		Assets.glText.end();
	}

	@Override
	public void resumeAfterSplash() {
		// Starts the menu music once the splash screen has finished.
		Assets.playMusic(Assets.menuBackgroundMusic);
	}

}
