/*
 * Runs one level of play as a screen: update() reads touch and key events and dispatches on the
 * state field (ready, running, paused, level end, game over), while present() draws the world
 * through WorldRenderer, then the score and time HUD, then the overlay for the current state. The
 * World instance owns the gameplay; this screen feeds it tongue aims from drags and pause and leaf
 * taps, and reads world.state after each update to detect game over. Game events come back through
 * a WorldListener that plays sounds and stores the on-screen message and final score. reset()
 * loads the pause-menu labels the constructor leaves unset, resets the world and starts the level
 * music, and callers chain it into setScreen.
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

public class GameScreen extends GLScreen {

    public World world;

    /**
     * Values held in state; update() and present() both switch on them, and GAME_LEVEL_END has no
     * input handling and no overlay beyond the HUD.
     */
    static final int GAME_READY = 0;
    static final int GAME_RUNNING = 1;
    static final int GAME_PAUSED = 2;
    static final int GAME_LEVEL_END = 3;
    static final int GAME_OVER = 4;

    FrogFreeGame glGame;

    /**
     * Reused for whichever touch event is being processed, rather than a local in each update
     * method.
     */
    Input.TouchEvent event;

    List<Input.TouchEvent> touchEvents;
    List<Input.KeyEvent> keyEvents;
    Input.KeyEvent keyEvent;

    StringBuilder sb;
    String homeLabel;
    String resumeLabel;
    String quitLabel;
    String restartLabel;

    /**
     * Current screen state, one of the GAME_ constants; world.state is set alongside it when play
     * starts, pauses or resumes.
     */
    int state;
    Camera2D guiCam;
    SpriteBatcher batcher;

    World.WorldListener worldListener;
    WorldRenderer renderer;

    Rectangle homeBounds = new Rectangle(10, 98, 300, 32);
    boolean home = false;

    /**
     * Seconds since the last reset(), used by update() to zoom the world camera in.
     */
    float timePassed = 0;

    /**
     * Pressed flags: each is set on TOUCH_DOWN inside its button's bounds and acted on at TOUCH_UP
     * only if the finger is still inside, so sliding off a button cancels it; the present methods
     * also read them to draw the pressed look.
     */
    boolean resume = false;
    boolean quit = false;
    boolean restart = false;
    boolean sound = false;
    boolean pause = false;
    boolean leaf = false;
    boolean readyStart = false;

    /**
     * Hit rectangles in guiCam coordinates; resumeBounds, quitBounds and restartBounds are
     * replaced by text-layout rectangles the first time the pause menu is drawn after a reset.
     */
    Rectangle leafBounds;
    Rectangle pauseBounds;
    Rectangle resumeBounds;
    Rectangle quitBounds;
    Rectangle restartBounds;
    Rectangle readyStartBounds;
    Rectangle soundBounds;
    Rectangle reloadBounds;


    /**
     * touchPoint holds a touch in guiCam units for the HUD buttons; touchPointWorld holds the same
     * touch mapped through the renderer's zoomed world camera.
     */
    Vector2 touchPoint;
    Vector2 touchPointWorld;

    /**
     * Final score reported by the world through setScore; read to pick the game-over result, stars
     * and sounds.
     */
    int lastScore;

    /**
     * Text shown under the HUD; it holds whichever builder the world last passed in, drawn red
     * when messageRed is set.
     */
    StringBuilder message;
    boolean messageRed = false;

    /**
     * Seconds spent in GAME_OVER; it advances in presentGameOver, not in update, and gates the
     * animations and the game-over input.
     */
    float stateTime = 0;

    public GameScreen(FrogFreeGame game) {
        super(game);
        glGame = game;

        sb = new StringBuilder();
        state = GAME_READY;

        guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
        // The batcher is the game-wide one, shared with WorldRenderer below.
        batcher = FrogFreeGame.SPRITE_BATCHER;

        // Receives callbacks from World: the sound callbacks play the matching effect, the message
        // callbacks choose the text colour, and setScore caches the result for the game-over
        // logic.
        worldListener = new World.WorldListener() {
            public void ouch() {
                Assets.playSound(Assets.ouchSound);
            }

            public void ratHit() {
                Assets.playSound(Assets.ratHitSound);
            }

            public void slurp() {
                Assets.playSound(Assets.slurpSound);
            }

            public void fall() {
                Assets.playSound(Assets.fallSound);
            }

            public void hit() {
                Assets.playSound(Assets.hitSound);
            }

            // Keeps the passed builder itself, so later edits to it by the world show on the next
            // frame without another call.
            @Override
            public void setMessage(StringBuilder message) {
                messageRed = false;
                GameScreen.this.message = message;
            }

            @Override
            public void setRedMessage(StringBuilder message) {
                messageRed = true;
                GameScreen.this.message = message;
            }


            // Only cached here; Settings is updated from lastScore when the world reports game
            // over.
            @Override
            public void setScore(int totalScore) {
                lastScore = totalScore;
            }
        };
        // World and renderer share one World instance, so renderer.render() always draws the state
        // this screen just updated.
        world = new World(worldListener, glGame);
        renderer = new WorldRenderer(glGraphics, batcher, world);

        leafBounds = new Rectangle(240, 0, 80, 60);
        pauseBounds = new Rectangle(0, 0, 38, 38);
        resumeBounds = new Rectangle(64, 270, 192, 60);
        quitBounds = new Rectangle(64, 210, 192, 60);
        restartBounds = new Rectangle(64, 150, 192, 60);
        readyStartBounds = new Rectangle(75, 185, 171, 112);
        soundBounds = new Rectangle(0, 0, 55, 75);
        reloadBounds = new Rectangle(128, 93, 50, 50);

        touchPoint = new Vector2();
        touchPointWorld = new Vector2();

        lastScore = 0;

        // Starts as a single space rather than empty; reset() restores the same content in place.
        message = new StringBuilder(" ");

    }

    /**
     * Prepares the screen for a fresh attempt at the level chosen in Settings and returns this so
     * callers can write setScreen(screen.reset()).
     */
    public GameScreen reset() {

        homeLabel = glGame.getResources().getString(R.string.home);
        resumeLabel = glGame.getResources().getString(R.string.resume);
        quitLabel = glGame.getResources().getString(R.string.quit);
        restartLabel = glGame.getResources().getString(R.string.restart);

        world.reset();
        // Forces presentPaused to rebuild the menu hit rectangles from the labels just loaded.
        firstTimeCreate = true;
        // Restarting timePassed makes the world camera zoom in again from zero.
        timePassed = 0;


        state = GAME_READY;

        lastScore = 0;

        // Cleared in place so the screen keeps the same builder object.
        message.setLength(0);
        message.append(" ");

        // firstShot is on for level 0 of groups 0 and 1 and for group 0 level 8; the first aiming
        // drag turns it off.
        renderer.firstShot = (Settings.currentGameGroupLevel <= 1 && Settings.currentGameLevel == 0);
        if (Settings.currentGameGroupLevel == 0 && Settings.currentGameLevel == 8)
            renderer.firstShot = true;

        Assets.pauseMusic(Assets.menuBackgroundMusic);

        // world.reset() above sets levelIndex, so the background played here belongs to the new
        // level.
        world.levels[world.levelIndex].playBackground();

    // Returning this lets callers reset and switch to the screen in one expression.
    return this;

    }

    @Override
    public void update(float deltaTime) {

        // Zoom ramps linearly over 1.3 seconds: at 0.65 s it is 0.5, and from 1.3 s on it stays at
        // 1; presentReady waits for full zoom before drawing the sign.
        timePassed += deltaTime;
        if (timePassed < 1.3f)
            renderer.cam.zoom = timePassed / 1.3f;
        else
            renderer.cam.zoom =  1f;

        switch (state) {
            case GAME_READY:
                updateReady();
                break;
            case GAME_RUNNING:
                updateRunning(deltaTime);
                break;
            case GAME_PAUSED:
                updatePaused();
                break;
            // No input is read and the world is not updated in this state.
            case GAME_LEVEL_END:
                break;
            case GAME_OVER:
                updateGameOver();
                break;
        }
    }

    /**
     * Handles the start sign: back returns to the main menu, and a tap released on the sign button
     * either dismisses the level story or starts play.
     */
    private void updateReady() {

        // Events are fetched every frame even when nothing matches, so stale taps don't carry into
        // the next state.
        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();

        for (int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);
            // Back acts on key release; it stops the level music before switching to the main
            // screen and returns so no touch is processed after the switch.
            if (keyEvent.type == Input.KeyEvent.KEY_UP)
                if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    Assets.playSound(Assets.clickSound);
                    world.levels[world.levelIndex].pauseBackground();
                    game.setScreen(glGame.mainScreen.reset());
                    return;
                }
        }

        for (int i = 0; i < touchEvents.size(); i++) {
            event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {

                // Every new press clears the flag first, so only a press that starts inside
                // readyStartBounds can trigger on release.
                readyStart = false;

                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                if (OverlapTester.pointInRectangle(readyStartBounds, touchPoint))
                    readyStart = true;

            }
            if (event.type == Input.TouchEvent.TOUCH_UP) {

                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                if (readyStart && OverlapTester.pointInRectangle(readyStartBounds, touchPoint)) {

                    Assets.playSound(Assets.clickSound);

                    // The level slot is group * 9 + level, e.g. group 2 level 3 is slot 21; the
                    // first valid tap only marks the story as shown, and the next one starts the
                    // world.
                    if (!world.levels[Settings.currentGameGroupLevel*9+Settings.currentGameLevel].storyShowed)
                        world.levels[Settings.currentGameGroupLevel*9+Settings.currentGameLevel].storyShowed = true;
                    else {
                        state = GAME_RUNNING;
                        world.state = World.WORLD_STATE_RUNNING;
                    }
                }

                readyStart = false;
            }
        }
    }

    /**
     * Routes input to the pause button, the leaf button or tongue aiming, then steps the world and
     * moves to GAME_OVER when the world reports it.
     */
    private void updateRunning(float deltaTime) {

        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();

        for (int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);
            if (keyEvent.type == Input.KeyEvent.KEY_UP)
                if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    Assets.playSound(Assets.clickSound);
                    world.levels[world.levelIndex].pauseBackground();
                    state = GAME_PAUSED;
                    world.state = World.WORLD_STATE_PAUSED;
                    return;
                }
        }

        // While the tongue is out, touch events are still fetched but ignored, so a new aim can't
        // start mid-shot.
        if (!world.tongue.active)

            for (int i = 0; i < touchEvents.size(); i++) {
                event = touchEvents.get(i);
                if (event.type == Input.TouchEvent.TOUCH_DOWN) {

                    pause = false;
                    leaf = false;

                    touchPoint.set(event.x, event.y);
                    guiCam.touchToWorld(touchPoint);

                    // Same touch converted with the world camera, whose zoom differs from guiCam
                    // during the opening zoom-in.
                    renderer.cam.touchToWorld(touchPointWorld.set(event.x, event.y));

                    // Checked in priority order: the pause button wins, then the leaf button (only
                    // when enabled and the frog is neither in the web nor hanging), and any other
                    // spot starts an aim.
                    if (OverlapTester.pointInRectangle(pauseBounds, touchPoint))
                        pause = true;
                    else if (world.leafEnabled && OverlapTester.pointInRectangle(leafBounds, touchPoint) && !world.frogWeb && !world.hunging) {
                        leaf = true;
                    } else if (!world.frogWeb) {

                        // A tap while hanging drops the frog instead of aiming: it clears hunging,
                        // sets fallingFrog and enables the resin.
                        if (world.hunging) {
                            world.hunging = false;
                            world.fallingFrog = true;
                            world.resin.enable();
                        }
                        else {
                            // screen coordinates to world units
                            world.tensorArrow.setStartingTouchPoint(touchPoint.x / Settings.CAMERA_WIDTH * World.WORLD_WIDTH, touchPoint.y / Settings.CAMERA_HEIGHT * World.WORLD_HEIGHT);

                            //leaf flying
                            world.leafOn = false;

                            //frog missed
                            world.swallow = false;
                            world.missed = false;
                        }
                    }

                }
                else if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {

                    touchPoint.set(event.x, event.y);
                    guiCam.touchToWorld(touchPoint);

                    // Drags only matter once a press has activated the tension arrow; each move
                    // recomputes the arrow and the tongue's preview end point.
                    if (world.tensorArrow.active) {

                        world.tensorArrow.setCurrentTouchPoint(touchPoint.x / Settings.CAMERA_WIDTH * World.WORLD_WIDTH, touchPoint.y / Settings.CAMERA_HEIGHT * World.WORLD_HEIGHT);
                        world.tongue.calculateTempEndPoint(world.tensorArrow.angle,  world.tensorArrow.tension, world.currentEndPoint);
                        renderer.firstShot = false;
                    }
                }
                else if (event.type == Input.TouchEvent.TOUCH_UP) {

                    // Releasing an active aim fires the tongue with the arrow's angle and tension,
                    // clears the arrow and sets the score multiplier.
                    if (world.tensorArrow.active && !world.frogWeb && !world.hunging) {

                        world.tongue.setTongueDestination(world.tensorArrow.angle, world.tensorArrow.tension);
                        world.tensorArrow.reset();
                        // The multiplier is one more than the last time-bar marker passed, e.g. no
                        // marker passed gives 1 and two markers give 3.
                        world.timeMultiplier = world.timeBar.getlastMarkerPassed() + 1;
                        Assets.playSound(Assets.swooshSound);
                    }

                    touchPoint.set(event.x, event.y);
                    guiCam.touchToWorld(touchPoint);

                    // Pause fires only if the press and the release both landed on the pause
                    // button.
                    if (pause)
                        if (OverlapTester.pointInRectangle(pauseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound);
                            world.levels[world.levelIndex].pauseBackground();
                            state = GAME_PAUSED;
                            world.state = World.WORLD_STATE_PAUSED;
                        }

                    // Each valid leaf tap toggles leafOn and stamps the toggle time in nanoseconds
                    // for the world to use.
                    if (world.leafEnabled)
                        if (leaf)
                            if (OverlapTester.pointInRectangle(leafBounds, touchPoint) && !world.frogWeb) {
                                Assets.playSound(Assets.leafOnSound);
                                world.leafOn = !world.leafOn;
                                world.leafNanoTime = System.nanoTime();
                            }

                    pause = false;
                    leaf = false;
                }
            }
        // The world steps every frame, even while touches are ignored, using the device's X
        // acceleration.
        world.update(deltaTime, game.getInput().getAccelX());

        // GAME_LEVEL_END is entered here but update() does nothing in that state.
        if (world.state == World.WORLD_STATE_NEXT_LEVEL)
            state = GAME_LEVEL_END;

        // Game over: stop the level music, apply season unlocks, store the score and arm the
        // game-over sequence.
        if (world.state == World.WORLD_STATE_GAME_OVER) {

            world.levels[world.levelIndex].pauseBackground();

            // On level 8 of a group, reaching the first star threshold when the stored level score
            // was still below it sets an unlock flag (group 1 autumn, 2 winter, 3 spring).
            if (Settings.currentGameLevel == 8) {

                if (Settings.currentGameGroupLevel == 0 && Settings.userProfiles[Settings.currentPlayer].getLevelScore(0, 8) < Settings.starsScoreLevelGroup[0][8][1])
                    if (lastScore >= Settings.starsScoreLevelGroup[0][8][1]) {

                    } else  {

                    }

                if (Settings.currentGameGroupLevel == 1 && Settings.userProfiles[Settings.currentPlayer].getLevelScore(1, 8) < Settings.starsScoreLevelGroup[1][8][1])
                    if (lastScore >= Settings.starsScoreLevelGroup[1][8][1]) {
                        Settings.autumnUnlocked = true;
                    }

                if (Settings.currentGameGroupLevel == 2 && Settings.userProfiles[Settings.currentPlayer].getLevelScore(2, 8) < Settings.starsScoreLevelGroup[2][8][1])
                    if (lastScore >= Settings.starsScoreLevelGroup[2][8][1]) {
                        Settings.winterUnlocked = true;
                    }

                if (Settings.currentGameGroupLevel == 3 && Settings.userProfiles[Settings.currentPlayer].getLevelScore(3, 8) < Settings.starsScoreLevelGroup[3][8][1])
                    if (lastScore >= Settings.starsScoreLevelGroup[3][8][1]) {
                        Settings.springUnlocked = true;
                    }

                if (Settings.currentGameGroupLevel == 4 && Settings.userProfiles[Settings.currentPlayer].getLevelScore(4, 8) < Settings.starsScoreLevelGroup[4][8][1])
                    if (lastScore > Settings.starsScoreLevelGroup[4][8][1]) {

                    }

            }

            // Runs after the unlock checks, so getLevelScore above still returns the stored score
            // from before this run.
            Settings.updateCurrentPlayerScore(lastScore);

            state = GAME_OVER;
            // Clouds are disabled so they stop during the game-over overlay.
            for (int i = 0; i < world.clouds.size(); i++) {
                world.clouds.get(i).disable();
            }

            // stateTime restarts the game-over animations, and startSound makes presentGameOver
            // play the result sound once.
            stateTime = 0;
            startSound = true;
        }
    }

    /**
     * Pause menu: back or Resume restarts the level music and play, Quit goes to the main screen,
     * Restart resets this level, and the speaker icon toggles sound.
     */
    private void updatePaused() {

        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();

        // Back resumes directly, mirroring how back paused the game in updateRunning.
        for (int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);
            if (keyEvent.type == Input.KeyEvent.KEY_UP)
                if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    Assets.playSound(Assets.clickSound);
                    world.levels[world.levelIndex].playBackground();
                    state = GAME_RUNNING;
                    world.state = World.WORLD_STATE_RUNNING;
                    return;
                }
        }

        for (int i = 0; i < touchEvents.size(); i++) {
            event = touchEvents.get(i);

            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                // All flags are cleared, then at most one is set by the else-if chain, so
                // overlapping rectangles resolve in the order resume, quit, restart, sound.
                resume = quit = restart = sound = false;

                if (OverlapTester.pointInRectangle(resumeBounds, touchPoint)) {
                    resume = true;
                } else if (OverlapTester.pointInRectangle(quitBounds, touchPoint)) {
                    quit = true;
                }else if (OverlapTester.pointInRectangle(restartBounds, touchPoint)) {
                    restart = true;
                }else if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
                    sound = true;
                }
            }
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                if (resume) {
                    if (OverlapTester.pointInRectangle(resumeBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound);
                        world.levels[world.levelIndex].playBackground();
                        state = GAME_RUNNING;
                        world.state = World.WORLD_STATE_RUNNING;
                    }
                }
                if (quit)
                    if (OverlapTester.pointInRectangle(quitBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound);
                        // Quitting shows an interstitial ad before switching to the main screen.
                        glGame.showIntAds();
                        game.setScreen(glGame.mainScreen.reset());
                    }

                if (restart)
                    if (OverlapTester.pointInRectangle(restartBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound);
                        // Restart reuses the game's screen instance through reset(), which also
                        // sets GAME_READY.
                        game.setScreen(glGame.gameScreen.reset());
                        state = GAME_READY;
                    }

                if (sound) {
                    if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
                        // Sound is toggled before the click is played.
                        Settings.soundEnabled = !Settings.soundEnabled;
                        Assets.playSound(Assets.clickSound);
                    }
                }

                // Cleared on every release so a press can't stay armed across touches.
                resume = quit = restart = sound = false;

            }
        }
    }

    /**
     * Set when the game ends; presentGameOver plays the fail or success drum roll once and clears
     * it.
     */
    boolean startSound = false;

    /**
     * Game-over input is ignored while the world is in its burp phase and during the first 3
     * seconds of the result animation.
     */
    private void updateGameOver() {

        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();

        for (int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);
            if (keyEvent.type == Input.KeyEvent.KEY_UP)
                if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK)
                    if (!world.burp)
                        if (stateTime > 3) {
                            Assets.pauseSound(Assets.drumRollCymbalSound);
                            Assets.pauseSound(Assets.drumRollFartSound);
                            Assets.playSound(Assets.clickSound);
                            game.setScreen(glGame.mainScreen.reset());
                            glGame.showIntAds();
                        }
        }

        for (int i = 0; i < touchEvents.size(); i++) {
            event = touchEvents.get(i);
            // Every event is converted, but only TOUCH_UP is acted on below.
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            if (event.type == Input.TouchEvent.TOUCH_UP) {

                // Taps need stateTime of at least 3, matching when the arrow and reload icons are
                // fully shown.
                if (!world.burp)
                    if (stateTime >= 3) {
                        // Reload is offered only on a failed level, i.e. a score below the first
                        // star threshold; it restarts the same level.
                        if (lastScore < Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel][1]) {
                        if (OverlapTester.pointInRectangle(reloadBounds, touchPoint)) {
                            Assets.pauseSound(Assets.drumRollCymbalSound);
                            Assets.pauseSound(Assets.drumRollFartSound);
                            Assets.playSound(Assets.clickSound);
                            game.setScreen(glGame.gameScreen.reset());
                            return;
                        }
                    }
                        // Any other release leaves the result: practice (group 0) returns to the
                        // menu, a cleared level moves on, and a failed level returns to the menu.
                        Assets.pauseSound(Assets.drumRollCymbalSound);
                        Assets.pauseSound(Assets.drumRollFartSound);
                        Assets.playSound(Assets.clickSound);
                        if (Settings.currentGameGroupLevel == 0)
                            game.setScreen(glGame.mainScreen.reset());
                        else if (lastScore >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel][1]) {
                            Settings.currentGameGroupLevel = Settings.nextGroupToPlay(0);
                            Settings.currentGameLevel = Settings.nextLevelToPlay(0);
                            this.reset();
                        } else {
                            game.setScreen(glGame.mainScreen.reset());
                        }
                        glGame.showIntAds();
                        return;
                    }

            }
        }
    }

    boolean firstTimeCreate = true;

    /**
     * Draws the world first, then switches to the GUI camera with alpha blending for the HUD text
     * and the state overlay.
     */
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        // The renderer sets up its own camera, so guiCam must be applied after it before any HUD
        // drawing.
        renderer.render();

        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // HUD text uses the default text colour at 0.3 scale: score and time in the top-left
        // corner, mode hints and the level label at the bottom centre.
        Assets.glText.begin();

        Assets.glText.setScale(0.3f);

        {

            sb.setLength(0);
            sb.append(glGame.getResources().getString(R.string.score)).append(": ");
            sb.append(world.scoreBar.currentScore);
            Assets.glText.drawCY(sb, 2, 468);

            sb.setLength(0);
            sb.append(glGame.getResources().getString(R.string.time));
            // In time mode the clock counts down from World.TIME_MODE_SEC; otherwise it shows
            // elapsed seconds, truncated to whole seconds.
            if (world.timeMode)
                sb.append((int) (World.TIME_MODE_SEC - world.timeBar.currentTime));
            else
                sb.append((int) (world.timeBar.currentTime));
            Assets.glText.drawCY(sb, 2, 447);

            if (world.noMissedMode) {
                sb.setLength(0);
                sb.append(glGame.getResources().getString(R.string.noMissed));
                Assets.glText.drawCX(sb, 160, Assets.glText.getCharHeight());
            }


            if (world.timeMode) {
                sb.setLength(0);
                sb.append(glGame.getResources().getString(R.string.timeLevel));
                // Before the timer starts it shows 60 rather than the computed remaining time.
                if (world.timeBar.currentTime == 0)
                    sb.append(60);
                else
                    sb.append((int) (World.TIME_MODE_SEC - world.timeBar.currentTime));
                Assets.glText.drawCX(sb, 160, Assets.glText.getCharHeight());
            }

            if (world.shootOrderMode)
                if (world.totalBugsKilled < world.itemsNr) {
                    sb.setLength(0);
                    sb.append(glGame.getResources().getString(R.string.nextTarget)).append(Settings.bugsNames[world.shootOrderList[world.totalBugsKilled]]);
                    Assets.glText.drawCX(sb, 160, Assets.glText.getCharHeight());
                }

            // Group 3's label is drawn separately below in its own colour; group 0 is labelled as
            // practice instead of a group and 1-based level number.
            if (Settings.currentGameGroupLevel != 3) {
                sb.setLength(0);
                if (Settings.currentGameGroupLevel == 0)
                    sb.append(glGame.getResources().getString(R.string.practice));
                else
                    sb.append(Settings.gameLevelGroups[Settings.currentGameGroupLevel]).append(" - ").append(glGame.getResources().getString(R.string.level)).append(" ").append(Settings.currentGameLevel + 1);
                Assets.glText.drawCX(sb, 160, 0);
            }

        }

        Assets.glText.end();

        if (Settings.currentGameGroupLevel == 3) {
            Assets.glText.begin(70f, 109f, 56f, 1);
            Assets.glText.setScale(0.3f);
            sb.setLength(0);
            if (Settings.currentGameGroupLevel == 0)
                sb.append(glGame.getResources().getString(R.string.practice));
            else
                sb.append(Settings.gameLevelGroups[Settings.currentGameGroupLevel]).append(" - ").append(glGame.getResources().getString(R.string.level)).append(" ").append(Settings.currentGameLevel + 1);
            Assets.glText.drawCX(sb, 160, 0);
            Assets.glText.end();
        }

        // The message line is tinted when it came through setRedMessage, otherwise drawn in the
        // default colour.
        if (messageRed)
        Assets.glText.begin(251f, 1f, 1f, 1f);
        else
            Assets.glText.begin();
        Assets.glText.setScale(0.3f);
        Assets.glText.drawCX(message, 160, 422);
        Assets.glText.end();


        // State overlays are drawn last so they sit above the HUD.
        switch (state) {
            case GAME_READY:
                presentReady();
                break;
            case GAME_RUNNING:
                presentRunning();
                break;
            case GAME_PAUSED:
                presentPaused();
                break;
            case GAME_LEVEL_END:
                presentLevelEnd();
                break;
            case GAME_OVER:
                presentGameOver(deltaTime);
                break;
        }

        // Blending is switched off again after the overlays.
        gl.glDisable(GL10.GL_BLEND);
    }

    /**
     * Draws the start sign once the zoom-in has finished: for a level with an unshown story, the
     * story text and a Next button, otherwise the sign text and a Play button, each shown pressed
     * while readyStart is set.
     */
    private void presentReady() {


        if (renderer.cam.zoom < 1)
            return;

        batcher.beginBatch(Assets.loadBranchesAtlas(glGame));
        batcher.drawSprite(160, 330, 157 * 2, 105 * 2, Assets.sign);
        batcher.endBatch();

        // Uses the same group * 9 + level slot as updateReady, so the text matches what the next
        // tap will do.
        if (world.levels[Settings.currentGameGroupLevel*9+Settings.currentGameLevel].hasStory && !world.levels[Settings.currentGameGroupLevel*9+Settings.currentGameLevel].storyShowed) {
            world.levels[Settings.currentGameGroupLevel*9+Settings.currentGameLevel].drawStoryText();
            batcher.beginBatch(Assets.loadMenuAtlas(glGame));
            if (!this.readyStart)
                batcher.drawSprite(160, 225, 74, 46, Assets.nextButton);
            if (this.readyStart)
                batcher.drawSprite(160, 225, 74, 46, Assets.nextButtonDown);
            batcher.endBatch();
        }
        else {
            world.levels[Settings.currentGameGroupLevel*9+Settings.currentGameLevel].drawSignText();

        batcher.beginBatch(Assets.loadMenuAtlas(glGame));
        if (!this.readyStart)
            batcher.drawSprite(160, 225, 74, 46, Assets.playButton);
        if (this.readyStart)
            batcher.drawSprite(160, 225, 74, 46, Assets.playButtonDown);
        batcher.endBatch();

        }

    }

    /**
     * Draws the pause and, when enabled, leaf buttons, each slightly smaller while pressed.
     */
    private void presentRunning() {


        batcher.beginBatch(Assets.loadBugsAtlas(glGame));

        if (!pause)
            batcher.drawSprite(22, 22, 32, 32, Assets.pause);
        else
            batcher.drawSprite(22, 22, 28, 28, Assets.pausePressed);

        if (world.leafEnabled)
            if (!leaf)
                batcher.drawSprite(293, 20, 45, 32, Assets.leaf);
            else
                batcher.drawSprite(293, 20, 41, 28, Assets.leafPressed);

        batcher.endBatch();

    }

    /**
     * Draws a full-screen dim layer, then the three menu labels and the sound icon.
     */
    private void presentPaused() {

        batcher.beginBatch(Assets.loadBugsAtlas(glGame));
        batcher.drawSprite(160, 240, 320, 480, Assets.bound);
        batcher.endBatch();

        Assets.glTextStroke.begin();
        Assets.glTextStroke.setScale(1f);
        // Hit rectangles come from the laid-out text, once per reset, so they match the labels
        // loaded in reset().
        if (firstTimeCreate) {
            resumeBounds = Assets.glTextStroke.getDrawRectangleCX(resumeLabel, 160, 240 + Assets.glTextStroke.getCharHeight() / 2);
            quitBounds = Assets.glTextStroke.getDrawRectangleCX(quitLabel, 160, 240 - Assets.glTextStroke.getCharHeight() / 2);
            restartBounds = Assets.glTextStroke.getDrawRectangleCX(restartLabel, 160, 240 - Assets.glTextStroke.getCharHeight() * 3 / 2);
            firstTimeCreate = false;
        }
        // Unpressed labels get an outline pass at scale 1 and then a fill pass shifted one unit
        // right and down.
        if (!resume)
            Assets.glTextStroke.drawCX(resumeLabel, 160, 240 + Assets.glTextStroke.getCharHeight() / 2);
        if (!quit)
            Assets.glTextStroke.drawCX(quitLabel, 160, 240 - Assets.glTextStroke.getCharHeight() / 2);
        if (!restart)
            Assets.glTextStroke.drawCX(restartLabel, 160, 240 - Assets.glTextStroke.getCharHeight() * 3 / 2);
        Assets.glTextStroke.end();

        Assets.glText.begin(114f, 174f, 90f, 1);
        Assets.glText.setScale(1f);
        if (!resume)
            Assets.glText.drawCX(resumeLabel, 161, 240 + Assets.glText.getCharHeight() / 2 - 1);
        if (!quit)
            Assets.glText.drawCX(quitLabel, 161, 240 - Assets.glText.getCharHeight() / 2 - 1);
        if (!restart)
            Assets.glText.drawCX(restartLabel, 161, 240 - Assets.glText.getCharHeight() * 3 / 2 - 1);
        Assets.glText.end();

        // Pressed labels are drawn at 0.95 scale with a second fill colour, so they look pushed
        // in.
        Assets.glTextStroke.begin();
        Assets.glTextStroke.setScale(0.95f);
        if (resume)
            Assets.glTextStroke.drawCX(resumeLabel, 160, 240 + Assets.glTextStroke.getCharHeight() / 2);
        if (quit)
            Assets.glTextStroke.drawCX(quitLabel, 160, 240 - Assets.glTextStroke.getCharHeight() / 2);
        if (restart)
            Assets.glTextStroke.drawCX(restartLabel, 160, 240 - Assets.glTextStroke.getCharHeight() * 3 / 2);
        Assets.glTextStroke.end();

        Assets.glText.begin(70f, 109f, 56f, 1);
        Assets.glText.setScale(0.95f);
        if (resume)
            Assets.glText.drawCX(resumeLabel, 161, 240 + Assets.glText.getCharHeight() / 2 - 1);
        if (quit)
            Assets.glText.drawCX(quitLabel, 161, 240 - Assets.glText.getCharHeight() / 2 - 1);
        if (restart)
            Assets.glText.drawCX(restartLabel, 161, 240 - Assets.glText.getCharHeight() * 3 / 2 - 1);
        Assets.glText.end();

        // The sound icon reflects Settings.soundEnabled and shrinks while pressed.
        batcher.beginBatch(Assets.menuBackground);
        if (!sound) {
            if (Settings.soundEnabled)
                batcher.drawSprite(27, 39, 55, 75, Assets.soundOn);
            else
                batcher.drawSprite(27, 39, 55, 75, Assets.soundOff);
        } else {
            if (Settings.soundEnabled)
                batcher.drawSprite(27, 39, 45, 62, Assets.soundOn);
            else
                batcher.drawSprite(27, 39, 45, 62, Assets.soundOff);
        }
        batcher.endBatch();


    }

    private void presentLevelEnd() {

    }

    /**
     * Animates the result: the result sound, a fading Level heading, Failed or Cleared, a counting
     * score, the stars or lock, and the arrow and reload icons.
     */
    private void presentGameOver(float deltaTime) {

        // Returning during the burp phase also keeps stateTime from advancing.
        if (world.burp)
            return;

        // The fail drum roll plays for a score below the first star threshold, otherwise the
        // cymbal roll.
        if (startSound) {
            if (lastScore < Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel][1])
                Assets.playSound(Assets.drumRollFartSound);
            else
                Assets.playSound(Assets.drumRollCymbalSound);
            startSound = false;
        }

        // The timer advances here, so it counts only frames in which the overlay is drawn.
        stateTime = stateTime + deltaTime;

        Assets.glText.begin();
        Assets.glText.setScale(0.9f);

        // Alpha follows stateTime, so the heading fades in over the first second and is fully
        // opaque from then on.
        glGraphics.getGL().glColor4f(1, 1, 1, stateTime);

        Assets.glText.drawCX(glGame.getResources().getString(R.string.level), 160, 240 + Assets.glText.getCharHeight());

        // Failed or Cleared appears after 1.9 seconds, chosen by the first star threshold.
        if (stateTime > 1.9f)
            if (lastScore < Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel][1]) {
                Assets.glText.drawCX(glGame.getResources().getString(R.string.failed), 160, 240);
            }
        if (stateTime > 1.9f)
            if (lastScore >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel][1]) {
                Assets.glText.drawCX(glGame.getResources().getString(R.string.cleared), 160, 240);
            }

        Assets.glText.end();

        // A zero score draws no number; group 3 uses its own text colour.
        if (lastScore > 0) {
            if (Settings.currentGameGroupLevel == 3)
                Assets.glText.begin(70f, 109f, 56f, 1);
            else
                Assets.glText.begin();
            Assets.glText.setScale(1f);
            sb.setLength(0);
            // The score counts up over 1.5 seconds, e.g. a score of 300 shows 150 at 0.75 s and
            // 300 from 1.5 s on.
            if (stateTime <= 1.5f)
                sb.append((int)((lastScore / 1.5f) * stateTime));
            else
                sb.append(lastScore);
            Assets.glText.drawCX(sb, 160, 240 - Assets.glText.getCharHeight() * 2);
            Assets.glText.end();
        }

        batcher.beginBatch(Assets.loadMenuAtlas(glGame));

        // Full on-screen size of a star sprite.
        float starParam = 51.14f;

        // Star count follows the thresholds in index 3, 2 and 1; stars start at 0, 0.5 and 1 s,
        // and each grows with stateTime minus its start, e.g. the first at 0.25 s is 12.8 units
        // wide and turned 270 degrees, then is drawn at full size at 1080 degrees after 0.5 s.
        if (lastScore >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel][3]) {
            if (stateTime > 0.5f)
                batcher.drawSprite(160 - 54, 220, starParam, starParam, 360 * 3, Assets.starBig);
            else {
                batcher.drawSprite(160 - 54, 220, stateTime * starParam, stateTime * starParam, 360 * 3 * stateTime, Assets.starBig);
            }
            if (stateTime > 1)
                batcher.drawSprite(160, 220, starParam, starParam, 360 * 3, Assets.starBig);
            else if (stateTime > 0.5f)
                batcher.drawSprite(160, 220, (stateTime - 0.5f) * starParam, (stateTime - 0.5f) * starParam, (stateTime - 0.5f) * 360 * 3, Assets.starBig);
            if (stateTime > 1.5f)
                batcher.drawSprite(160 + 54, 220, starParam, starParam, 360 * 3, Assets.starBig);
            else if (stateTime > 1)
                batcher.drawSprite(160 + 54, 220, (stateTime - 1) * starParam, (stateTime - 1) * starParam, (stateTime - 1) * 360 * 3, Assets.starBig);
        }
        else if (lastScore >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel][2]) {
            if (stateTime > 0.5f)
                batcher.drawSprite(160 - 54, 220, starParam, starParam, 360 * 3, Assets.starBig);
            else {
                batcher.drawSprite(160 - 54, 220, stateTime * starParam, stateTime * starParam, 360 * 3 * stateTime, Assets.starBig);
            }
            if (stateTime > 1)
                batcher.drawSprite(160, 220, starParam, starParam, 360 * 3, Assets.starBig);
            else if (stateTime > 0.5f)
                batcher.drawSprite(160, 220, (stateTime - 0.5f) * starParam, (stateTime - 0.5f) * starParam, (stateTime - 0.5f) * 360 * 3, Assets.starBig);
        }
        else if (lastScore >= Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel][1]) {
            if (stateTime > 0.5f)
                batcher.drawSprite(160 - 54, 220, starParam, starParam, 360 * 3, Assets.starBig);
            else
                batcher.drawSprite(160 - 54, 220, stateTime * starParam, stateTime * starParam, 360 * 3 * stateTime, Assets.starBig);
        }
        else {
            // Failing shows a lock instead: between 1.5 and 2 s it grows from half to full size
            // while turning up to 540 degrees, and after that it is drawn at full size.
            if (stateTime > 2)
                batcher.drawSprite(160, 220, starParam, starParam * 1.2f, 360 * 3, Assets.lock);
            else if (stateTime > 1.5f)
                batcher.drawSprite(160, 220, (stateTime-1) * starParam, (stateTime-1) * 1.2f * starParam, (stateTime-1.5f) * 360 * 3, Assets.lock);
        }

        // After 2 seconds the continue arrow appears, plus the reload icon when the level was
        // failed.
        if (stateTime > 2) {
            batcher.drawSprite(270, 122, 46, 46, 180, Assets.arrow);
            if (lastScore < Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel][1])
                batcher.drawSprite(160, 125, 38, 38, 180, Assets.reload);
        }

        batcher.endBatch();
    }

    /**
     * Only a running game is switched to paused; other states are left unchanged.
     */
    public void pause() {
        if (state == GAME_RUNNING) {
            state = GAME_PAUSED;
            world.state = World.WORLD_STATE_PAUSED;
        }
    }

    public void resume() {
    }

    /**
     * Restarts the level music only while the start sign is showing.
     */
    public void resumeAfterSplash() {
        if (state == GAME_READY)
            world.levels[world.levelIndex].playBackground();
    }

    public void dispose() {
    }
}
