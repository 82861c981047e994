/*
 * Runs the level picker for the current level group, a 3 by 3 grid of nine level tiles with back
 * and home buttons, while four animated bugs wander across the top of the screen. Each update
 * first moves the bugs, then turns the Android back key and touches into screen changes. present
 * draws the background, bugs, tiles, numbers, score stars, locks, buttons and the group title. A
 * button fires only when a touch goes down and comes up inside the same bounds; the pressed flags
 * carry that state from touch down to touch up and also drive the pressed look in present. A
 * chosen level is written zero-based to Settings.currentGameLevel, and a tile unlocks once the
 * tile before it has a score at or above that earlier level's first-star threshold in
 * Settings.starsScoreLevelGroup; tile 1 is always open, and so is tile 9 in group 0.
 */
package com.pelrano.games.frogFree;

import com.pelrano.games.framework.Input;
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

public class GameLevelsScreen extends GLScreen {
    /**
     * The same object handed to the base class, kept with its concrete type so the groups, main
     * and game screens and the asset loaders can be reached.
     */
    FrogFreeGame glGame;

    /**
     * Reused holders for the event being handled; both lists are fetched again from the input at
     * the start of every update.
     */
    Input.TouchEvent event;
    Input.KeyEvent keyEvent;
    List<Input.KeyEvent> keyEvents;
    List<Input.TouchEvent> touchEvents;

    /**
     * Reused for score text in present; it is cleared with setLength(0) before each score is
     * appended.
     */
    StringBuilder sb;
    Camera2D guiCam;
    /**
     * The same instance as FrogFreeGame.SPRITE_BATCHER, not a batcher created for this screen.
     */
    SpriteBatcher batcher;
    /**
     * back and home behave like the level flags: true from a touch down inside their bounds until
     * the next touch up, and present draws the pressed icon while true.
     */
    boolean back = false;
    Rectangle backBounds;
    boolean home = false;
    Rectangle homeBounds;

    /**
     * At most one of these flags, back and home is true at a time, because touch down clears them
     * all before setting the one that was hit; present draws a tile's number smaller and in
     * another colour while its flag is set.
     */
    boolean level1 = false;
    boolean level2 = false;
    boolean level3 = false;
    boolean level4 = false;
    boolean level5 = false;
    boolean level6 = false;
    boolean level7 = false;
    boolean level8 = false;
    boolean level9 = false;
    /**
     * Hit boxes in camera world coordinates, 75 wide and 98 tall: columns start at x 18, 119 and
     * 221, rows at y 314, 186 and 59. Touch points are converted through guiCam before they are
     * tested against these.
     */
    Rectangle level1Bounds;
    Rectangle level2Bounds;
    Rectangle level3Bounds;
    Rectangle level4Bounds;
    Rectangle level5Bounds;
    Rectangle level6Bounds;
    Rectangle level7Bounds;
    Rectangle level8Bounds;
    Rectangle level9Bounds;

    /**
     * One vector reused for every touch conversion in update.
     */
    Vector2 touchPoint;

    /**
     * Decorative bugs, moved in update and drawn in renderBugs; input has no effect on them.
     */
    Fly fly1;
    ButterFly butterFly1;
    Wasp wasp1;
    Rat rat1;

    String titleLabel;

    /**
     * Builds the camera, the hit boxes and the bugs once. Nothing here depends on the current
     * group, which present and update read from Settings on every frame.
     */
    public GameLevelsScreen(FrogFreeGame glGame) {
        super(glGame);
        this.glGame = glGame;
        sb = new StringBuilder();
        guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
        batcher = FrogFreeGame.SPRITE_BATCHER;

        // Back covers the 60 by 60 area at the bottom-left corner; home uses the same size
        // starting at x 138.
        backBounds = new Rectangle(0, 0, 60, 60);
        homeBounds = new Rectangle(138, 0, 60, 60);

        level1Bounds = new Rectangle(18, 314, 75, 98);
        level2Bounds = new Rectangle(119, 314, 75, 98);
        level3Bounds = new Rectangle(221, 314, 75, 98);

        level4Bounds = new Rectangle(18, 186, 75, 98);
        level5Bounds = new Rectangle(119, 186, 75, 98);
        level6Bounds = new Rectangle(221, 186, 75, 98);

        level7Bounds = new Rectangle(18, 59, 75, 98);
        level8Bounds = new Rectangle(119, 59, 75, 98);
        level9Bounds = new Rectangle(221, 59, 75, 98);

        touchPoint = new Vector2();

        // bugs
        Path path1 = new Path(10, true);
        // Each bug gets its own Path of 10 vertices filled by generateRandomVertices. The fly,
        // butterfly and wasp pass identical arguments but get separate random results, and the
        // rat's path uses a different set.
        path1.generateRandomVertices(
                352,
                -32,
                480,
                96,
                0.2f,
                0.2f,
                0.5f,
                0);
        fly1 = new Fly(path1);

        Path path2 = new Path(10, true);
        path2.generateRandomVertices(
                352,
                -32,
                480,
                96,
                0.2f,
                0.2f,
                0.5f,
                0);
        butterFly1 = new ButterFly(path2);

        Path path3 = new Path(10, true);
        path3.generateRandomVertices(
                352,
                -32,
                480,
                96,
                0.2f,
                0.2f,
                0.5f,
                0);
        wasp1 = new Wasp(path3);

        Path path4 = new Path(10, true);
        path4.generateRandomVertices(
                352,
                -32,
                83.2f,
                83.2f,
                0.6f,
                0.2f,
                1.0f,
                0.5f);
        rat1 = new Rat(path4, 0);

    }

    /**
     * Called when switching to this screen, inside setScreen. It starts the menu music only when
     * the track exists and is not already playing, so coming back from another menu does not
     * restart it. It returns this so the call can be nested.
     */
    public GameLevelsScreen reset() {
        if (Assets.menuBackgroundMusic != null && !Assets.menuBackgroundMusic.isPlaying()) {
            Assets.playMusic(Assets.menuBackgroundMusic);
        }

        return this;
    }

    /**
     * Draws all four bugs in one batch from the bugs atlas. Each width is the type's width
     * constant times 32, with its sign taken from the bug's horizontal velocity, and each frame
     * comes from the bug's own stateTime on a looping animation.
     */
    private void renderBugs() {
        batcher.beginBatch(Assets.loadBugsAtlas(glGame));

        // Fly, wasp and rat get a positive width while moving left and a negative one otherwise;
        // for example velocity.x = -3 gives dir 1.
        float dir = fly1.velocity.x < 0 ? 1 : -1;
        batcher.drawSprite(fly1.position.x, fly1.position.y,
                dir * Fly.FLY_WIDTH * 32, 18.272f,
                Assets.flyAnimation.getKeyFrame(fly1.stateTime, Animation.ANIMATION_LOOPING));

        // The butterfly uses the opposite sign rule, so moving left gives it a negative width.
        dir = butterFly1.velocity.x < 0 ? -1 : 1;
        batcher.drawSprite(butterFly1.position.x, butterFly1.position.y,
                dir * ButterFly.BUTTERFLY_WIDTH * 32, 27.456001f,
                Assets.butterFlyAnimation.getKeyFrame(butterFly1.stateTime, Animation.ANIMATION_LOOPING));

        dir = wasp1.velocity.x < 0 ? 1 : -1;
        batcher.drawSprite(wasp1.position.x, wasp1.position.y,
                dir * Wasp.WASP_WIDTH * 32, 17.7184f,
                Assets.waspAnimation.getKeyFrame(wasp1.stateTime, Animation.ANIMATION_LOOPING));

        dir = rat1.velocity.x < 0 ? 1 : -1;
        batcher.drawSprite(rat1.position.x, rat1.position.y,
                dir * Rat.RAT_WIDTH * 32, 17.0464f,
                Assets.ratAnimation.getKeyFrame(rat1.stateTime, Animation.ANIMATION_LOOPING));

        // Ends the bug batch before present begins the menu-atlas batch.
        batcher.endBatch();
    }

    /**
     * Advances each bug by deltaTime. update calls it before any input is read, so the bugs also
     * move on frames where a key or touch switches screens.
     */
    public void updateBugs(float deltaTime) {
        fly1.update(deltaTime);
        butterFly1.update(deltaTime);
        wasp1.update(deltaTime);
        rat1.update(deltaTime);
    }

    @Override
    public void update(float deltaTime) {
        updateBugs(deltaTime);

        // Key events are handled before touches, so a back key in the same frame wins over any
        // tap.
        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();

        // back button for android
        for (int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);
            // Only the release of the back key counts, not the press. Returning right away skips
            // every touch event of this frame, so the same frame cannot also pick a level.
            if (keyEvent.type == Input.KeyEvent.KEY_UP) {
                if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    Assets.playSound(Assets.clickSound);
                    game.setScreen(glGame.groupsScreen.reset());
                    return;
                }
            }
        }

        // A touch down selects a button and a touch up fires it; other touch event types are
        // passed over.
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            event = touchEvents.get(i);
            // touch down
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // find button
                touchPoint.set(event.x, event.y);
                // Screen pixels become camera world coordinates so they can be compared with the
                // bounds built in the constructor.
                guiCam.touchToWorld(touchPoint);

                // All flags are cleared first so a new press replaces any earlier one. The else-if
                // chain then sets at most one flag, for the first rectangle holding the point, and
                // a press outside every rectangle leaves all flags false.
                back = home = level1 = level2 = level3 = level4 = level5 = level6 = level7 = level8 = level9 = false;

                if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
                    back = true;
                } else if (OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
                    home = true;
                } else if (OverlapTester.pointInRectangle(level1Bounds, touchPoint)) {
                    level1 = true;
                } else if (OverlapTester.pointInRectangle(level2Bounds, touchPoint)) {
                    level2 = true;
                } else if (OverlapTester.pointInRectangle(level3Bounds, touchPoint)) {
                    level3 = true;
                } else if (OverlapTester.pointInRectangle(level4Bounds, touchPoint)) {
                    level4 = true;
                } else if (OverlapTester.pointInRectangle(level5Bounds, touchPoint)) {
                    level5 = true;
                } else if (OverlapTester.pointInRectangle(level6Bounds, touchPoint)) {
                    level6 = true;
                } else if (OverlapTester.pointInRectangle(level7Bounds, touchPoint)) {
                    level7 = true;
                } else if (OverlapTester.pointInRectangle(level8Bounds, touchPoint)) {
                    level8 = true;
                } else if (OverlapTester.pointInRectangle(level9Bounds, touchPoint)) {
                    level9 = true;
                }
                // Skips the touch-up test below for this event.
                continue;
            }
            // touch up
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                // check on one of button
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                // Each action needs both the flag from touch down and a release point inside the
                // same rectangle, so pressing tile 2 and releasing over tile 3 does nothing.
                if (back) {
                    if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound);
                        // Same destination and sound as the Android back key above.
                        game.setScreen(glGame.groupsScreen.reset());
                    }
                }
                if (home) {
                    if (OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound);
                        game.setScreen(glGame.mainScreen.reset());
                    }
                }
                if (level1) {
                    if (OverlapTester.pointInRectangle(level1Bounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound);
                        // Tile 1 has no unlock check. currentGameLevel is zero-based, so tile 1
                        // stores 0, and the value is set before gameScreen.reset() is called.
                        Settings.currentGameLevel = 0;
                        game.setScreen(glGame.gameScreen.reset());
                    }
                }
                if (level2) {
                    // Tile 2 opens when the player's score on level index 0 of the current group
                    // is at least starsScoreLevelGroup[group][0][1], the same first-star threshold
                    // present uses. With a threshold of 100, a score of 99 leaves the tap silent
                    // and 100 opens the level. Tiles 3 to 8 follow the same rule, each checking
                    // the index before it.
                    if (OverlapTester.pointInRectangle(level2Bounds, touchPoint) &&
                            Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 0) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][0][1]) {
                        Assets.playSound(Assets.clickSound);
                        Settings.currentGameLevel = 1;
                        game.setScreen(glGame.gameScreen.reset());
                    }
                }
                if (level3) {
                    if (OverlapTester.pointInRectangle(level3Bounds, touchPoint) &&
                            Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 1) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][1][1]) {
                        Assets.playSound(Assets.clickSound);
                        Settings.currentGameLevel = 2;
                        game.setScreen(glGame.gameScreen.reset());
                    }
                }
                if (level4) {
                    if (OverlapTester.pointInRectangle(level4Bounds, touchPoint) &&
                            Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 2) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][2][1]) {
                        Assets.playSound(Assets.clickSound);
                        Settings.currentGameLevel = 3;
                        game.setScreen(glGame.gameScreen.reset());
                    }
                }
                if (level5) {
                    if (OverlapTester.pointInRectangle(level5Bounds, touchPoint) &&
                            Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 3) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][3][1]) {
                        Assets.playSound(Assets.clickSound);
                        Settings.currentGameLevel = 4;
                        game.setScreen(glGame.gameScreen.reset());
                    }
                }
                if (level6) {
                    if (OverlapTester.pointInRectangle(level6Bounds, touchPoint) &&
                            Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 4) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][4][1]) {
                        Assets.playSound(Assets.clickSound);
                        Settings.currentGameLevel = 5;
                        game.setScreen(glGame.gameScreen.reset());
                    }
                }
                if (level7) {
                    if (OverlapTester.pointInRectangle(level7Bounds, touchPoint) &&
                            Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 5) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][5][1]) {
                        Assets.playSound(Assets.clickSound);
                        Settings.currentGameLevel = 6;
                        game.setScreen(glGame.gameScreen.reset());
                    }
                }
                if (level8) {
                    if (OverlapTester.pointInRectangle(level8Bounds, touchPoint) &&
                            Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 6) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][6][1]) {
                        Assets.playSound(Assets.clickSound);
                        Settings.currentGameLevel = 7;
                        game.setScreen(glGame.gameScreen.reset());
                    }
                }
                if (level9) {
                    // Same rule as the other tiles, except that in group 0 the level 9 tap passes
                    // whatever the level 8 score, which matches the lock drawing in present.
                    if (OverlapTester.pointInRectangle(level9Bounds, touchPoint) &&
                            (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 7) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][7][1] || Settings.currentGameGroupLevel == 0)) {
                        Assets.playSound(Assets.clickSound);
                        Settings.currentGameLevel = 8;
                        game.setScreen(glGame.gameScreen.reset());
                    }
                }

                // Cleared after every touch up, whether or not it landed on a button, so present
                // stops drawing the pressed state and a later release fires nothing.
                back = home = level1 = level2 = level3 = level4 = level5 = level6 = level7 = level8 = level9 = false;
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        // Draws in a fixed order: the background without blending, then with alpha blending the
        // bugs, tile images, tile numbers, score stars and locks, the buttons and finally the
        // group title. Later draws cover earlier ones, which is how filled stars sit over empty
        // ones.
        GL10 gl = glGraphics.getGL();

        // Only the colour buffer is cleared, and the camera's viewport and matrices are applied
        // before any batch starts.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);

        // background
        if (Settings.currentGameGroupLevel == 0) {
            // Group 0 uses the menu background; groups 1 to 4 load the summer, autumn, winter and
            // spring atlases. Each is a 320 by 480 sprite centred at (160, 240).
            batcher.beginBatch(Assets.menuBackground);
            batcher.drawSprite(
                    160,
                    240,
                    320,
                    480,
                    Assets.menuBackgroundScreen
            );
        }
        // summer
        if (Settings.currentGameGroupLevel == 1) {
            batcher.beginBatch(Assets.loadSummerBackgroundAtlas(glGame));
            batcher.drawSprite(
                    160,
                    240,
                    320,
                    480,
                    Assets.summerScreen
            );
        }
        // autumn
        if (Settings.currentGameGroupLevel == 2) {
            batcher.beginBatch(Assets.loadAutumnBackgroundAtlas(glGame));
            batcher.drawSprite(
                    160,
                    240,
                    320,
                    480,
                    Assets.autumnScreen
            );
        }
        // winter
        if (Settings.currentGameGroupLevel == 3) {
            batcher.beginBatch(Assets.loadWinterBackgroundAtlas(glGame));
            batcher.drawSprite(
                    160,
                    240,
                    320,
                    480,
                    Assets.winterScreen
            );
        }
        // spring
        if (Settings.currentGameGroupLevel == 4) {
            batcher.beginBatch(Assets.loadSpringBackgroundAtlas(glGame));
            batcher.drawSprite(
                    160,
                    240,
                    320,
                    480,
                    Assets.springScreen
            );
        }
        // One endBatch closes whichever background batch was begun above.
        batcher.endBatch();

        // Alpha blending for everything drawn over the background; it is switched off again at the
        // end of present.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        renderBugs();

        // All nine tiles use the same image, picked from Assets.levelGroups by group index.
        // Centres are x 55, 157 and 259 and y 383, 255 and 128 from the top row down.
        batcher.beginBatch(Assets.loadMenuAtlas(glGame));
        batcher.drawSprite(55, 479 - 96, 75, 98, Assets.levelGroups[Settings.currentGameGroupLevel]);
        batcher.drawSprite(159 - 2, 479 - 96, 75, 98, Assets.levelGroups[Settings.currentGameGroupLevel]);
        batcher.drawSprite(263 - 4, 479 - 96, 75, 98, Assets.levelGroups[Settings.currentGameGroupLevel]);

        batcher.drawSprite(55, 479 - 224, 75, 98, Assets.levelGroups[Settings.currentGameGroupLevel]);
        batcher.drawSprite(159 - 2, 479 - 224, 75, 98, Assets.levelGroups[Settings.currentGameGroupLevel]);
        batcher.drawSprite(263 - 4, 479 - 224, 75, 98, Assets.levelGroups[Settings.currentGameGroupLevel]);

        batcher.drawSprite(55, 479 - 351, 75, 98, Assets.levelGroups[Settings.currentGameGroupLevel]);
        batcher.drawSprite(159 - 2, 479 - 351, 75, 98, Assets.levelGroups[Settings.currentGameGroupLevel]);
        batcher.drawSprite(263 - 4, 479 - 351, 75, 98, Assets.levelGroups[Settings.currentGameGroupLevel]);

        batcher.endBatch();

        // Numbers of tiles that are not pressed: an outline pass with glTextStroke at scale 1,
        // then a fill pass with glText offset one unit right and one down and tinted with the
        // colour passed to begin.
        Assets.glTextStroke.begin();
        Assets.glTextStroke.setScale(1);
        if (!level1)
            Assets.glTextStroke.drawC("1",  55, 479 - 94);
        if (!level2)
            Assets.glTextStroke.drawC("2",  159 - 2, 479 - 94);
        if (!level3)
            Assets.glTextStroke.drawC("3",  263 - 4, 479 - 94);

        if (!level4)
            Assets.glTextStroke.drawC("4",  55, 479 - 222);
        if (!level5)
            Assets.glTextStroke.drawC("5",  159 - 2, 479 - 222);
        if (!level6)
            Assets.glTextStroke.drawC("6",  263 - 4, 479 - 222);

        if (!level7)
            Assets.glTextStroke.drawC("7",  55, 479 - 349);
        if (!level8)
            Assets.glTextStroke.drawC("8",  159 - 2, 479 - 349);
        if (!level9)
            Assets.glTextStroke.drawC("9",  263 - 4, 479 - 349);
        Assets.glTextStroke.end();

        Assets.glText.begin(114.0f, 174.0f, 90.0f, 1);
        Assets.glText.setScale(1);
        if (!level1)
            Assets.glText.drawC("1",  55 + 1, 479 - 94 - 1);
        if (!level2)
            Assets.glText.drawC("2",  159 - 2+ 1, 479 - 94 - 1);
        if (!level3)
            Assets.glText.drawC("3",  263 - 4+ 1, 479 - 94 - 1);

        if (!level4)
            Assets.glText.drawC("4",  55+ 1, 479 - 222 - 1);
        if (!level5)
            Assets.glText.drawC("5",  159 - 2+ 1, 479 - 222- 1);
        if (!level6)
            Assets.glText.drawC("6",  263 - 4+ 1, 479 - 222- 1);

        if (!level7)
            Assets.glText.drawC("7",  55+ 1, 479 - 349- 1);
        if (!level8)
            Assets.glText.drawC("8",  159 - 2+ 1, 479 - 349- 1);
        if (!level9)
            Assets.glText.drawC("9",  263 - 4+ 1, 479 - 349- 1);
        Assets.glText.end();

        // The pressed tile repeats both passes at scale 0.95 with other colour values, so its
        // label shrinks and changes shade until the touch up clears its flag.
        Assets.glTextStroke.begin();
        Assets.glTextStroke.setScale(0.95f);
        if (level1)
            Assets.glTextStroke.drawC("1",  55, 479 - 94);
        if (level2)
            Assets.glTextStroke.drawC("2",  159 - 2, 479 - 94);
        if (level3)
            Assets.glTextStroke.drawC("3",  263 - 4, 479 - 94);

        if (level4)
            Assets.glTextStroke.drawC("4",  55, 479 - 222);
        if (level5)
            Assets.glTextStroke.drawC("5",  159 - 2, 479 - 222);
        if (level6)
            Assets.glTextStroke.drawC("6",  263 - 4, 479 - 222);

        if (level7)
            Assets.glTextStroke.drawC("7",  55, 479 - 349);
        if (level8)
            Assets.glTextStroke.drawC("8",  159 - 2, 479 - 349);
        if (level9)
            Assets.glTextStroke.drawC("9",  263 - 4, 479 - 349);
        Assets.glTextStroke.end();

        Assets.glText.begin(70.0f, 109.0f, 56.0f, 1);
        Assets.glText.setScale(0.95f);
        if (level1)
            Assets.glText.drawC("1",  55 + 1, 479 - 94 - 1);
        if (level2)
            Assets.glText.drawC("2",  159 - 2+ 1, 479 - 94 - 1);
        if (level3)
            Assets.glText.drawC("3",  263 - 4+ 1, 479 - 94 - 1);

        if (level4)
            Assets.glText.drawC("4",  55+ 1, 479 - 222 - 1);
        if (level5)
            Assets.glText.drawC("5",  159 - 2+ 1, 479 - 222- 1);
        if (level6)
            Assets.glText.drawC("6",  263 - 4+ 1, 479 - 222- 1);

        if (level7)
            Assets.glText.drawC("7",  55+ 1, 479 - 349- 1);
        if (level8)
            Assets.glText.drawC("8",  159 - 2+ 1, 479 - 349- 1);
        if (level9)
            Assets.glText.drawC("9",  263 - 4+ 1, 479 - 349- 1);
        Assets.glText.end();

        // Text and sprite batches are open together here: scores go to glText at scale 0.3 while
        // stars, locks and buttons go to the menu-atlas batch.
        Assets.glText.begin();
        batcher.beginBatch(Assets.loadMenuAtlas(glGame));
        Assets.glText.setScale(0.3f);
        // Tile 1 is always open, so its three empty stars are drawn every frame. Every other tile
        // gets its empty stars from the unlock test of the tile before it.
        batcher.drawSprite(32, 479 - 129, 22, 22, Assets.starDisabled);
        batcher.drawSprite(57, 479 - 129, 22, 22, Assets.starDisabled);
        batcher.drawSprite(82, 479 - 129, 22, 22, Assets.starDisabled);
        // A score of 0 draws no score text and no filled stars. Otherwise the score is centred
        // under the tile, and each threshold [1], [2] and [3] reached adds one filled star, 25
        // tall, over the 22-tall empty star at the same centre. With thresholds 100, 200 and 300,
        // a score of 250 gives two filled stars.
        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 0) > 0) {
            // Cleared before appending so digits from an earlier score are not carried over.
            sb.setLength(0);
            sb.append(Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 0));
            Assets.glText.drawC(sb, 57, 479 - 151);
            // Only tile 1 draws an empty star again when a threshold is missed; for other tiles
            // the empty stars drawn by the previous unlock test stay visible.
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 0) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][0][1]) {
                batcher.drawSprite(32, 479 - 129, 22, 25, Assets.star);
            } else {
                batcher.drawSprite(32, 479 - 129, 22, 22, Assets.starDisabled);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 0) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][0][2]) {
                batcher.drawSprite(57, 479 - 129, 22, 25, Assets.star);
            } else {
                batcher.drawSprite(57, 479 - 129, 22, 22, Assets.starDisabled);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 0) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][0][3]) {
                batcher.drawSprite(82, 479 - 129, 22, 25, Assets.star);
            } else {
                batcher.drawSprite(82, 479 - 129, 22, 22, Assets.starDisabled);
            }
        }
        // This test decides tile 2: below level 1's first-star threshold it puts a lock on tile 2,
        // otherwise it draws tile 2's three empty stars. It uses the same comparison as the tile 2
        // tap in update, so the lock and the tap agree.
        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 0) < Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][0][1]) {
            // Locks sit 18 units right of and 30 below the tile centre: 175 = 157 + 18 and 353 =
            // 383 - 30.
            batcher.drawSprite(175, 479 - 126, 40, 57, Assets.lock);
        } else {
            batcher.drawSprite(134, 479 - 129, 22, 22, Assets.starDisabled);
            batcher.drawSprite(159, 479 - 129, 22, 22, Assets.starDisabled);
            batcher.drawSprite(184, 479 - 129, 22, 22, Assets.starDisabled);
        }

        // Levels 2 to 8 repeat one pattern: this level's score and filled stars, then the lock or
        // empty stars for the next tile. The previous block already drew this level's empty stars,
        // so the filled ones land on top of them.
        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 1) > 0) {
            sb.setLength(0);
            sb.append(Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 1));
            Assets.glText.drawC(sb, 159, 479 - 151);
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 1) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][1][1]) {
                batcher.drawSprite(134, 479 - 129, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 1) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][1][2]) {
                batcher.drawSprite(159, 479 - 129, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 1) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][1][3]) {
                batcher.drawSprite(184, 479 - 129, 22, 25, Assets.star);
            }
        }
        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 1) < Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][1][1]) {
            batcher.drawSprite(277, 479 - 126, 40, 57, Assets.lock);
        } else {
            batcher.drawSprite(236, 479 - 129, 22, 22, Assets.starDisabled);
            batcher.drawSprite(261, 479 - 129, 22, 22, Assets.starDisabled);
            batcher.drawSprite(286, 479 - 129, 22, 22, Assets.starDisabled);
        }

        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 2) > 0) {
            sb.setLength(0);
            sb.append(Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 2));
            Assets.glText.drawC(sb, 261, 479 - 151);
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 2) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][2][1]) {
                batcher.drawSprite(236, 479 - 129, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 2) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][2][2]) {
                batcher.drawSprite(261, 479 - 129, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 2) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][2][3]) {
                batcher.drawSprite(286, 479 - 129, 22, 25, Assets.star);
            }
        }
        // Tile 3's test decides tile 4, the first tile of the middle row, so its lock moves to x
        // 73 on that row.
        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 2) < Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][2][1]) {
            batcher.drawSprite(73, 479 - 254, 40, 57, Assets.lock);
        } else {
            batcher.drawSprite(32, 479 - 257, 22, 22, Assets.starDisabled);
            batcher.drawSprite(57, 479 - 257, 22, 22, Assets.starDisabled);
            batcher.drawSprite(82, 479 - 257, 22, 22, Assets.starDisabled);
        }

        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 3) > 0) {
            sb.setLength(0);
            sb.append(Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 3));
            Assets.glText.drawC(sb, 57, 479 - 279);
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 3) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][3][1]) {
                batcher.drawSprite(32, 479 - 257, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 3) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][3][2]) {
                batcher.drawSprite(57, 479 - 257, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 3) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][3][3]) {
                batcher.drawSprite(82, 479 - 257, 22, 25, Assets.star);
            }
        }
        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 3) < Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][3][1]) {
            batcher.drawSprite(175, 479 - 254, 40, 57, Assets.lock);
        } else {
            batcher.drawSprite(134, 479 - 257, 22, 22, Assets.starDisabled);
            batcher.drawSprite(159, 479 - 257, 22, 22, Assets.starDisabled);
            batcher.drawSprite(184, 479 - 257, 22, 22, Assets.starDisabled);
        }

        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 4) > 0) {
            sb.setLength(0);
            sb.append(Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 4));
            Assets.glText.drawC(sb, 159, 479 - 279);
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 4) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][4][1]) {
                batcher.drawSprite(134, 479 - 257, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 4) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][4][2]) {
                batcher.drawSprite(159, 479 - 257, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 4) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][4][3]) {
                batcher.drawSprite(184, 479 - 257, 22, 25, Assets.star);
            }
        }
        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 4) < Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][4][1]) {
            batcher.drawSprite(277, 479 - 254, 40, 57, Assets.lock);
        } else {
            batcher.drawSprite(236, 479 - 257, 22, 22, Assets.starDisabled);
            batcher.drawSprite(261, 479 - 257, 22, 22, Assets.starDisabled);
            batcher.drawSprite(286, 479 - 257, 22, 22, Assets.starDisabled);
        }

        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 5) > 0) {
            sb.setLength(0);
            sb.append(Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 5));
            Assets.glText.drawC(sb, 261, 479 - 279);
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 5) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][5][1]) {
                batcher.drawSprite(236, 479 - 257, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 5) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][5][2]) {
                batcher.drawSprite(261, 479 - 257, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 5) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][5][3]) {
                batcher.drawSprite(286, 479 - 257, 22, 25, Assets.star);
            }
        }
        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 5) < Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][5][1]) {
            // Tile 6's test decides tile 7, at the start of the bottom row.
            batcher.drawSprite(73, 479 - 382, 40, 57, Assets.lock);
        } else {
            batcher.drawSprite(32, 479 - 385, 22, 22, Assets.starDisabled);
            batcher.drawSprite(57, 479 - 385, 22, 22, Assets.starDisabled);
            batcher.drawSprite(82, 479 - 385, 22, 22, Assets.starDisabled);
        }

        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 6) > 0) {
            sb.setLength(0);
            sb.append(Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 6));
            Assets.glText.drawC(sb, 57, 479 - 407);
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 6) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][6][1]) {
                batcher.drawSprite(32, 479 - 385, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 6) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][6][2]) {
                batcher.drawSprite(57, 479 - 385, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 6) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][6][3]) {
                batcher.drawSprite(82, 479 - 385, 22, 25, Assets.star);
            }
        }
        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 6) < Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][6][1]) {
            batcher.drawSprite(175, 479 - 382, 40, 57, Assets.lock);
        } else {
            batcher.drawSprite(134, 479 - 385, 22, 22, Assets.starDisabled);
            batcher.drawSprite(159, 479 - 385, 22, 22, Assets.starDisabled);
            batcher.drawSprite(184, 479 - 385, 22, 22, Assets.starDisabled);
        }

        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 7) > 0) {
            sb.setLength(0);
            sb.append(Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 7));
            Assets.glText.drawC(sb, 159, 479 - 407);
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 7) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][7][1]) {
                batcher.drawSprite(134, 479 - 385, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 7) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][7][2]) {
                batcher.drawSprite(159, 479 - 385, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 7) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][7][3]) {
                batcher.drawSprite(184, 479 - 385, 22, 25, Assets.star);
            }
        }
        // level 9 of the first group is always open
        if (Settings.currentGameGroupLevel > 0 && Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 7) < Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][7][1]) {
            // In group 0 the short-circuit skips the score test and takes the else branch, so tile
            // 9 always shows empty stars there; in other groups the rule matches tiles 2 to 8.
            batcher.drawSprite(277, 479 - 382, 40, 57, Assets.lock);
        } else {
            batcher.drawSprite(236, 479 - 385, 22, 22, Assets.starDisabled);
            batcher.drawSprite(261, 479 - 385, 22, 22, Assets.starDisabled);
            batcher.drawSprite(286, 479 - 385, 22, 22, Assets.starDisabled);
        }

        // Level 9 has no next tile, so its block ends after its own score and stars.
        if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 8) > 0) {
            sb.setLength(0);
            sb.append(Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 8));
            Assets.glText.drawC(sb, 261, 479 - 407);
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 8) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][8][1]) {
                batcher.drawSprite(236, 479 - 385, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 8) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][8][2]) {
                batcher.drawSprite(261, 479 - 385, 22, 25, Assets.star);
            }
            if (Settings.userProfiles[Settings.currentPlayer].getLevelScore(Settings.currentGameGroupLevel, 8) >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][8][3]) {
                batcher.drawSprite(286, 479 - 385, 22, 25, Assets.star);
            }
        }

        // Back and home switch to smaller pressed icons, 32 instead of 38, while their flag is set
        // by a touch down; both are centred at y 22.
        if (!back) {
            batcher.drawSprite(61 - 39, 60 - 38, 38, 38, Assets.arrow);
        } else {
            batcher.drawSprite(61 - 39, 60 - 38, 32, 32, Assets.arrowPressed);
        }

        if (!home) {
            batcher.drawSprite(160, 60 - 38, 38, 38, Assets.home);
        } else {
            batcher.drawSprite(160, 60 - 38, 32, 32, Assets.homePressed);
        }

        // Closes the score text begun before the stars, then flushes all star, lock and button
        // sprites.
        Assets.glText.end();
        batcher.endBatch();

        // The group name from Settings.gameLevelGroups, centred on x 160 at scale 0.5 and placed
        // one character height plus 4 units below y 480.
        Assets.glText.begin();
        Assets.glText.setScale(0.5f);
        Assets.glText.drawCX(Settings.gameLevelGroups[Settings.currentGameGroupLevel], 160,
                480 - Assets.glText.getCharHeight() - 4);
        Assets.glText.end();

        // Blending is switched off again, so the next frame's background is drawn opaque.
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void resumeAfterSplash() {
        // Unlike reset, this starts the menu music without checking isPlaying first.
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
