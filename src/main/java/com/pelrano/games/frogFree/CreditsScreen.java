/*
 * Shows a two-page credits screen over the menu background, with four animated bugs, a logo, a
 * title and back, home and next buttons. update() moves the bugs and handles input, and present()
 * draws everything from the state that update() leaves behind: the current page and the
 * back/home/next pressed flags. A button is armed on touch-down and only acts on touch-up if the
 * finger is still inside the same bounds. reset() must be called before the screen is shown,
 * because present() draws titleLabel and the page strings, which stay null until reset() loads
 * them.
 */
package com.pelrano.games.frogFree;

import android.content.pm.PackageManager;
import android.os.Build;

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

public class CreditsScreen extends GLScreen {
    FrogFreeGame glGame;
    Camera2D guiCam;
    Vector2 touchPoint;
    Rectangle backBounds, homeBounds, nextBounds;
    /**
     * Pressed flags: update() sets them on TOUCH_DOWN and clears them on TOUCH_UP, and present()
     * draws the smaller pressed sprite while a flag is set.
     */
    boolean back = false, home = false, next = false;
    /**
     * Only 1 or 2 are used; the next button is shown and works only on page 1.
     */
    int page = 1;
    String versionName;
    Fly fly1;
    ButterFly butterFly1;
    Wasp wasp1;
    Rat rat1;
    SpriteBatcher batcher;
    List<TouchEvent> touchEvents;
    List<KeyEvent> keyEvents;
    KeyEvent keyEvent;
    TouchEvent event;
    StringBuilder sb;
    String page1, page2, titleLabel;

    public CreditsScreen(FrogFreeGame glGame) {
        super(glGame);

        this.glGame = glGame;

        sb = new StringBuilder();

        guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
        guiCam.zoom = 1;

        // Hit areas are in camera world units, each 60 by 60, along the bottom edge: back covers x
        // 0 to 60, home 138 to 198 and next 282 to 342.
        backBounds = new Rectangle(0, 0, 60, 60);
        homeBounds = new Rectangle(138, 0, 60, 60);
        nextBounds = new Rectangle(282, 0, 60, 60);
        touchPoint = new Vector2();
        batcher = FrogFreeGame.SPRITE_BATCHER;
        page = 1;

        // From API 33 the PackageInfoFlags overload is used. Any exception is swallowed and leaves
        // versionName null.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                versionName = glGame.getPackageManager().getPackageInfo(glGame.getPackageName(), PackageManager.PackageInfoFlags.of(0)).versionName;
            } else {
                versionName = glGame.getPackageManager().getPackageInfo(glGame.getPackageName(), 0).versionName;
            }
        } catch (Exception e) {}

        // Each bug gets its own looping path of 10 random vertices, so the four bugs move
        // independently; the rat path uses its own generation arguments.
        Path flyPath = new Path(10, true);
        flyPath.generateRandomVertices(352, -32, 480, 96, 0.2f, 0.2f, 0.5f, 0);
        fly1 = new Fly(flyPath);            // Initialize new Fly on a path.

        Path butterFlyPath = new Path(10, true);
        butterFlyPath.generateRandomVertices(352, -32, 480, 96, 0.2f, 0.2f, 0.5f, 0);
        butterFly1 = new ButterFly(butterFlyPath);

        Path waspPath = new Path(10, true);
        waspPath.generateRandomVertices(352, -32, 480, 96, 0.2f, 0.2f, 0.5f, 0);
        wasp1 = new Wasp(waspPath);

        Path ratPath = new Path(10, true);
        ratPath.generateRandomVertices(352, -32, 83.2f, 83.2f, 0.6f, 0.2f, 1, 0.5f);
        rat1 = new Rat(ratPath, 0);         // Initialize new Rat on a path.
    }

    /**
     * Strings are read from resources on every call, and returning this lets callers pass the
     * result straight to setScreen().
     */
    public CreditsScreen reset() {
        titleLabel = glGame.getResources().getString(R.string.credits);
        page1 = glGame.getResources().getString(R.string.creditsPage1);
        page2 = glGame.getResources().getString(R.string.creditsPage2);

        return this;
    }

    private void renderBugs() {
        batcher.beginBatch(Assets.loadBugsAtlas(glGame));

        // The sign scales the sprite width to mirror it. For example, a fly with velocity.x = -2
        // gets direction 1 and is drawn at +FLY_WIDTH*32. The butterfly uses the opposite sign
        // convention.
        float direction = (fly1.velocity.x < 0) ? 1 : -1;
        batcher.drawSprite(fly1.position.x, fly1.position.y, direction * Fly.FLY_WIDTH * 32, 18.272f,
                Assets.flyAnimation.getKeyFrame(fly1.stateTime, Animation.ANIMATION_LOOPING));

        float butterflyDirection = (butterFly1.velocity.x < 0) ? -1 : 1;
        batcher.drawSprite(butterFly1.position.x, butterFly1.position.y, butterflyDirection * ButterFly.BUTTERFLY_WIDTH * 32, 27.456001f,
                Assets.butterFlyAnimation.getKeyFrame(butterFly1.stateTime, Animation.ANIMATION_LOOPING));

        direction = (wasp1.velocity.x < 0) ? 1 : -1;
        batcher.drawSprite(wasp1.position.x, wasp1.position.y, direction * Wasp.WASP_WIDTH * 32, 17.7184f,
                Assets.waspAnimation.getKeyFrame(wasp1.stateTime, Animation.ANIMATION_LOOPING));

        direction = (rat1.velocity.x < 0) ? 1 : -1;
        batcher.drawSprite(rat1.position.x, rat1.position.y, direction * Rat.RAT_WIDTH * 32, 17.0464f,
                Assets.ratAnimation.getKeyFrame(rat1.stateTime, Animation.ANIMATION_LOOPING));

        batcher.endBatch();
    }

    public void updateBugs(float deltaTime) {
        fly1.update(deltaTime);             // Updates bug fly1

        butterFly1.update(deltaTime);

        wasp1.update(deltaTime);

        rat1.update(deltaTime);
    }

    @Override
    public void update(float deltaTime) {
        updateBugs(deltaTime);

        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();

        // Key events are checked before touches. The early return skips this frame's touch events
        // once the back key has moved the screen to help, and page resets to 1 so the next visit
        // opens on the first page.
        for (int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);
            if (keyEvent.type == KeyEvent.KEY_UP && keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                Assets.playSound(Assets.clickSound);
                page = 1;

                game.setScreen(glGame.helpScreen.reset());
                return;
            }
        }

        for (int i = 0; i < touchEvents.size(); i++) {
            event = touchEvents.get(i);
            // Screen pixels are converted to camera coordinates before any hit test.
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            // A new touch-down clears all flags first, and the else-if chain arms at most one
            // button.
            if (event.type == TouchEvent.TOUCH_DOWN) {
                back = false;
                home = false;
                next = false;

                if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
                    back = true;
                } else if (OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
                    home = true;
                } else if (OverlapTester.pointInRectangle(nextBounds, touchPoint)) {
                    next = true;
                }
            }

            if (event.type == TouchEvent.TOUCH_UP) {
                // On page 2, back only returns to page 1; on page 1 it leaves for the help screen.
                if (back && OverlapTester.pointInRectangle(backBounds, touchPoint)) {
                    Assets.playSound(Assets.clickSound);

                    if (page == 2) {
                        page = 1;
                    } else {
                        game.setScreen(glGame.helpScreen.reset());
                    }
                }

                if (home && OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    page = 1;

                    game.setScreen(glGame.mainScreen.reset());
                }

                // Because a single touch arms at most one flag, back and next cannot both fire on
                // the same touch-up.
                if (page == 1 && next && OverlapTester.pointInRectangle(nextBounds, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    page = 2;
                }

                // Clearing here means a touch-up without a matching armed touch-down does nothing.
                back = false;
                home = false;
                next = false;
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        // Draw order matters: the opaque background goes first, then blending is enabled so the
        // bugs, the logo, the text and the buttons composite over it.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);

        batcher.beginBatch(Assets.menuBackground);
        batcher.drawSprite(160, 240, 320, 480, Assets.menuBackgroundScreen);
        batcher.endBatch();

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        renderBugs();

        batcher.beginBatch(Assets.menuBackground);
        batcher.drawSprite(160, 405, 210, 138, Assets.menuBackgroundLogo);
        batcher.endBatch();

        Assets.glText.begin();
        Assets.glText.setScale(0.5f);
        // The title is centred at x 160 and sits one character height plus 4 units below the top
        // edge at 480.
        Assets.glText.drawCX(titleLabel, 160, 480 - Assets.glText.getCharHeight() - 4);
        Assets.glText.end();

        // This text pass uses its own colour. fontPadY is raised to 10 for the body text and set
        // back to 7 after drawing, so other glText users keep the usual spacing.
        Assets.glText.begin(171f, 248f, 248f, 1f);
        Assets.glText.setScale(0.47999996f);
        Assets.glText.fontPadY = 10;

        if (page == 1) {
            // The reused StringBuilder is emptied and refilled each frame rather than a new one
            // being allocated.
            sb.setLength(0);
            sb.append(page1);
        }

        if (page == 2) {
            // Page 2 is drawn at a smaller scale than page 1's 0.48.
            Assets.glText.setScale(0.44f);

            sb.setLength(0);
            sb.append(page2);
        }

        Assets.glText.drawCentered(sb, 5, 290, 315);
        Assets.glText.end();
        Assets.glText.fontPadY = 7;

        batcher.beginBatch(Assets.loadMenuAtlas(glGame));
        // A pressed button is drawn at 32 instead of 38, which gives the press a shrink effect.
        if (!back) {
            batcher.drawSprite(22, 22, 38, 38, Assets.arrow);
        } else {
            batcher.drawSprite(22, 22, 32, 32, Assets.arrowPressed);
        }

        if (!home) {
            batcher.drawSprite(160, 22, 38, 38, Assets.home);
        } else {
            batcher.drawSprite(160, 22, 32, 32, Assets.homePressed);
        }

        if (page == 1) {
            if (!next) {
                // The next button reuses the back arrow sprite, rotated 180 degrees.
                batcher.drawSprite(298, 22, 38, 38, 180, Assets.arrow);
            } else {
                batcher.drawSprite(298, 22, 32, 32, 180, Assets.arrowPressed);
            }
        }

        batcher.endBatch();

        // Blending is switched off again so the next frame's background draw starts without it.
        gl.glDisable(GL10.GL_BLEND);
    }

    /**
     * These lifecycle hooks are empty and hold no resources of their own; the batcher is shared
     * through FrogFreeGame.SPRITE_BATCHER.
     */
    @Override public void pause() {}

    @Override public void resume() {}

    @Override public void resumeAfterSplash() {}

    @Override public void dispose() {}
}
