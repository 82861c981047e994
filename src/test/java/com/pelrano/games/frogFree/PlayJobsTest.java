/*
 * Plays levels through the real FrogFreeGame and GameScreen, driven with GameHost taps and drags,
 * and checks World's counters, flags and score together with what is saved in Settings. launch
 * opens the main menu and caches the game, its game screen and that screen's World. play picks a
 * level the way the level menu does. throwAt aims a drag at a moving target and waits for the
 * tongue to come back. Some tests skip the touch path and call World.update or onDrawFrame
 * directly, then use one host frame so GameScreen reacts to the new World state.
 */
package com.pelrano.games.frogFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.frogFree.gameobjects.Sting;
import com.pelrano.games.frogFree.gameobjects.WebBullet;
import com.pelrano.games.stubs.GL10Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The playing jobs, played through FrogFreeGame and GameScreen with taps and drags, as from the start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayJobsTest {
    /**
     * game, gs and w are cached from the first Activity; after host.restart they still point at
     * the old one.
     */
    GameHost host;
    FrogFreeGame game;
    GameScreen gs;
    World w;

    /** The main menu after the splash, the rate prompt closed with Back. */
    private void launch() {
        host = new GameHost(false);
        game = host.game;
        gs = game.gameScreen;
        w = gs.world;
        // 2.5 s is 150 frames, enough to get past the splash before Back closes the rate prompt.
        host.waitSeconds(2.5f);
        host.back();
        assertSame(game.mainScreen, host.screen());
    }

    /** Chooses a level as the level menu does and taps the sign (and story) until it runs. */
    private void play(int group, int level) {
        // reset rebuilds the game screen from these two statics, so they must be set before it
        // runs.
        Settings.currentGameGroupLevel = group;
        Settings.currentGameLevel = level;
        game.setScreen(gs.reset());
        // The first tap may only show the level's story, so the tap repeats until the state leaves
        // GAME_READY.
        while (gs.state == GameScreen.GAME_READY)
            host.tap(160, 240);
        assertEquals(GameScreen.GAME_RUNNING, gs.state);
    }

    /** A drag from (160, 100) towards where o will be, a little past it; returns when the tongue is back. */
    private void throwAt(DynamicGameObject o) {
        // b is the tongue's base in world units; the drag always starts at screen point (160,
        // 100).
        Vector2 b = w.tongue.basePosition;
        // t is how far ahead the target is predicted, growing with its distance: 9 units away
        // gives 0.2 + 9 / 36 = 0.45 s.
        float t = 0.2f + o.position.dist(b) / 36f;
        float dx = o.position.x + o.velocity.x * t - b.x, dy = o.position.y + o.velocity.y * t - b.y;
        // px scales the world vector to a screen drag of 48 * min(1.02, (len + 1.5) / 13) pixels
        // along the same direction. For example, len 11.5 gives a 48 px drag, len 5 gives 24 px,
        // and len 20 is capped at about 49 px.
        float len = (float) Math.hypot(dx, dy), px = 48 * Math.min(1.02f, (len + 1.5f) / 13f) / len;
        host.drag(160, 100, 160 + dx * px, 100 + dy * px);
        // Each frame both advances the game and idles the looper, so the tongue's flight and catch
        // play out before the next throw.
        while (w.tongue.active)
            host.frame();
    }

    /** A 2-pixel drag: the tongue barely leaves the frog and catches nothing. */
    private void miss() {
        host.drag(160, 100, 160, 102);
        while (w.tongue.active)
            host.frame();
    }

    private void tapCentre(Rectangle r) {
        host.tap(r.lowerLeft.x + r.width / 2, r.lowerLeft.y + r.height / 2);
    }

    private void waitResult() {
        // Waits at least 3 s of game-screen state time and for any burp to end before the result
        // screen takes taps.
        while (gs.stateTime < 3 || w.burp)
            host.frame();
    }

    /** The points of the bugs of Croak Valley 2 eaten so far. */
    private int eatenPoints() {
        int points = 0;
        // Points per eaten bug: 5 for ants and worms, 15 for spiders and crickets, 10 for
        // dragonflies and butterflies.
        for (List<? extends DynamicGameObject> bugs : List.of(w.ants, w.worms, w.dragonFlies, w.butterFlies, w.spiders, w.crickets))
            for (DynamicGameObject bug : bugs)
                points += bug.hit ? (bugs == w.ants || bugs == w.worms ? 5 : bugs == w.spiders || bugs == w.crickets ? 15 : 10) : 0;
        return points;
    }

    @Test
    public void readySignStoryThenTapStartsAndBackReturnsToMenu() {
        launch();
        host.tap(160, 280);
        assertSame(gs, host.screen());
        assertEquals(GameScreen.GAME_READY, gs.state);
        host.back();
        assertSame(game.mainScreen, host.screen());
        host.tap(160, 280);
        assertFalse(w.levels[w.levelIndex].storyShowed);
        host.tap(160, 240);
        assertTrue(w.levels[w.levelIndex].storyShowed);
        assertEquals(GameScreen.GAME_READY, gs.state);
        host.tap(160, 240);
        assertEquals(GameScreen.GAME_RUNNING, gs.state);
        assertEquals(9, w.levelIndex);
    }

    @Test
    public void throwCatchesScoresMissCostsAndQuitSavesNothing() {
        launch();
        play(0, 1);
        // The loop stops at the first kill, so totalBugsKilled counts only this throw's catches,
        // which makes min(2, …) the doubling factor. For example, one ant at multiplier 4 adds 5 *
        // 1 * 4 = 20.
        for (int i = 0; i < 8 && w.totalBugsKilled == 0; i++) {
            int before = host.score(), eaten = eatenPoints();
            throwAt(w.ants.get(0));
            // each bug's points, doubled for two in a throw, times the time multiplier (4 in the first 5 s)
            if (w.totalBugsKilled > 0)
                assertEquals(before + (eatenPoints() - eaten) * Math.min(2, w.totalBugsKilled) * w.timeMultiplier, host.score());
        }
        assertTrue(w.totalBugsKilled > 0);
        assertEquals(host.score(), w.scoreBar.currentScore);
        int before = host.score();
        miss();
        // A miss costs 5 times the multiplier and the score never drops below 0: 30 at multiplier
        // 4 becomes 10, and 20 becomes 0.
        assertEquals(Math.max(0, before - 5 * w.timeMultiplier), host.score());
        assertTrue(gs.message.toString().startsWith("Missed!"));
        assertTrue(w.timeBar.currentTime > 0);
        // The pause button opens the pause menu, which holds the quit, resume and restart bounds
        // used by these tests.
        host.tap(19, 19);
        tapCentre(gs.quitBounds);
        assertSame(game.mainScreen, host.screen());
        assertEquals(1, game.ads.interstitialsShown);
        // Quitting from pause leaves the saved best score for the level at 0.
        assertEquals(0, Settings.userProfiles[0].getLevelScore(0, 1));
    }

    @Test
    public void leafBlocksStingsAndWebsAndFourHiveHitsReleaseTheWasps() {
        launch();
        play(0, 7);
        assertTrue(w.leafEnabled);
        // The button at (280, 30) toggles the leaf on and off.
        host.tap(280, 30);
        assertTrue(w.leafOn);
        // A sting and a web are added by hand straight above the frog, so they arrive without
        // waiting for an enemy to fire.
        Sting sting = new Sting(w.frogPosition.x, 6, true);
        WebBullet web = new WebBullet(new float[] {w.frogPosition.x, 6, 0.6f, 0, w.frogPosition.x, w.frogPosition.y, 0.6f, 0}, false);
        w.stings.add(sting);
        w.webBullets.add(web);
        host.waitSeconds(1.5f);
        // The leaf removes both without a hit on the frog and without leaving it webbed.
        assertFalse(sting.active || sting.hit || web.active || w.frogWeb);
        host.tap(280, 30);
        assertFalse(w.leafOn);
        // With the leaf off, a new sting at height 4 reaches the frog within a second.
        sting = new Sting(w.frogPosition.x, 4, true);
        w.stings.add(sting);
        host.waitSeconds(1);
        assertTrue(sting.hit);
        // Up to 10 throws, stopping as soon as the hive has taken 4 hits.
        for (int i = 0; i < 10 && w.hive.hitCount < 4; i++)
            throwAt(w.hive);
        assertEquals(4, w.hive.hitCount);
        assertFalse(w.hive.active);
        assertTrue(w.waspBosses.get(0).active);
        // Every wasp is released: each one is either flying or already hit.
        assertEquals(w.wasps.size(), w.wasps.stream().filter(x -> x.active || x.hit).count());
    }

    @Test
    public void tongueOnResinLiftsTheFrogAndATouchDropsIt() {
        launch();
        play(2, 3);
        w.snake.disable(); // kept off the screen: it plays no part here
        // Up to 4 throws at the resin, each followed by up to 20 frames for the lift to start.
        for (int i = 0; i < 4 && !w.hunging; i++) {
            throwAt(w.resin);
            for (int k = 0; k < 20 && !w.hunging; k++)
                host.frame();
        }
        assertTrue(w.hunging);
        // While hanging, the frog sits 1 unit below the resin.
        assertEquals(w.resin.position.y - 1, w.frogPosition.y, 0.01f);
        host.tap(160, 100);
        assertTrue(w.fallingFrog);
        // Up to 240 frames, four seconds at GameHost's rate, for the fall to finish.
        for (int k = 0; k < 240 && w.fallingFrog; k++)
            host.frame();
        assertFalse(w.fallingFrog || w.hunging);
        assertEquals(World.FROG_POSITION_X, w.frogPosition.x, 0.1f);
    }

    @Test
    public void pauseStopsTheTimeBackAndResumeGoOn() {
        launch();
        play(1, 0);
        host.tap(19, 19);
        assertEquals(GameScreen.GAME_PAUSED, gs.state);
        float time = w.timeBar.currentTime;
        host.waitSeconds(0.5f);
        // A delta of 0 makes this an exact check: no time passes while paused.
        assertEquals(time, w.timeBar.currentTime, 0f);
        // Back toggles between running and paused in both directions.
        host.back();
        assertEquals(GameScreen.GAME_RUNNING, gs.state);
        host.back();
        assertEquals(GameScreen.GAME_PAUSED, gs.state);
        tapCentre(gs.resumeBounds);
        assertEquals(GameScreen.GAME_RUNNING, gs.state);
        // 0.2 s is 12 frames, enough for the time bar to advance past its paused value.
        host.waitSeconds(0.2f);
        assertTrue(w.timeBar.currentTime > time);
    }

    @Test
    public void restartFromPauseAndReloadAfterAFailedRunThenBackLeaves() {
        launch();
        play(0, 4);
        host.waitSeconds(0.3f);
        host.tap(19, 19);
        // Restarting from pause sends the level back to its ready sign with the time bar at 0.
        tapCentre(gs.restartBounds);
        assertEquals(GameScreen.GAME_READY, gs.state);
        assertEquals(0, w.timeBar.currentTime, 0f);
        play(0, 4);
        // On this level a single miss ends the run, as the next line asserts.
        miss();
        assertEquals(GameScreen.GAME_OVER, gs.state);
        waitResult();
        // Tapping this point on the result screen reloads the same level instead of leaving.
        host.tap(153, 118);
        assertSame(gs, host.screen());
        assertEquals(GameScreen.GAME_READY, gs.state);
        play(0, 4);
        miss();
        waitResult();
        host.back();
        assertSame(game.mainScreen, host.screen());
        // A failed run saves nothing, so the best score stays at 0.
        assertEquals(0, Settings.userProfiles[0].getLevelScore(0, 4));
    }

    @Test
    public void clearedRunSavesTheBestScoreAndATapGoesOnToTheNextLevel() {
        launch();
        // Play from the main menu with nothing saved opens group 1, level 0 (levelIndex 9); the
        // two taps below pass the story and the ready sign.
        host.tap(160, 280);
        host.tap(160, 240);
        host.tap(160, 240);
        for (int i = 0; i < 20 && gs.state == GameScreen.GAME_RUNNING; i++)
            throwAt(w.ants.get(0));
        assertEquals(GameScreen.GAME_OVER, gs.state);
        int score = host.score();
        assertTrue(score >= Settings.starsScoreLevelGroup[1][0][1]);
        // The best score is saved as soon as the run ends, before the result screen is left.
        assertEquals(score, Settings.userProfiles[0].getLevelScore(1, 0));
        waitResult();
        host.tap(160, 240);
        assertEquals(GameScreen.GAME_READY, gs.state);
        // Level index is group * 9 + level, so group 1, level 1 is 10.
        assertEquals(10, w.levelIndex);
        // Clearing the profiles forces the new Activity to reload them from the database instead
        // of reusing the static array.
        Settings.userProfiles = null;
        host.restart();
        host.waitSeconds(2.5f);
        assertEquals(score, Settings.userProfiles[0].getLevelScore(1, 0));
        // The query reads the stored row directly for profile 0, group 1, level 0, so the check
        // does not rely on Settings alone.
        try (Cursor c = Settings.db.getReadableDatabase().rawQuery("SELECT SCORE FROM GAME_LEVEL_PLAY_SCORE"
                + " WHERE USER_PROFILE_ID=? AND GAME_LEVEL_GROUP_ID=? AND GAME_LEVEL_ID=?", new String[] {"0", "1", "0"})) {
            assertTrue(c.moveToFirst());
            assertEquals(score, c.getInt(0));
        }
    }

    @Test
    public void clearingSummerNineUnlocksAutumnWithItsAnimation() {
        launch();
        play(1, 8);
        for (int i = 0; i < 40 && gs.state == GameScreen.GAME_RUNNING; i++) {
            // Only active bees and bee bosses are aimed at; an iteration with none left throws
            // nothing.
            List<DynamicGameObject> targets = new ArrayList<>(w.bees);
            targets.addAll(w.beeBosses);
            targets.removeIf(o -> !o.active);
            if (!targets.isEmpty())
                throwAt(targets.get(0));
        }
        assertEquals(GameScreen.GAME_OVER, gs.state);
        assertTrue(Settings.userProfiles[0].getLevelScore(1, 8) >= Settings.starsScoreLevelGroup[1][8][1]);
        // The flag is set when clearing Summer level 9 opens Autumn; it stays set until the groups
        // screen plays its animation.
        assertTrue(Settings.autumnUnlocked);
        waitResult();
        host.back();
        // This tap opens the groups screen, where the unlock animation plays.
        host.tap(160, 166);
        assertSame(game.groupsScreen, host.screen());
        host.waitSeconds(1.2f);
        // After 1.2 s of the animation the flag has been cleared.
        assertFalse(Settings.autumnUnlocked);
    }

    /** Each end condition of World ends the level: the game screen shows the result. */
    @Test
    public void everyEndConditionEndsTheLevel() {
        launch();
        play(0, 3); // ordered: the ant comes first, so the worm is a wrong target
        for (int i = 0; i < 6 && gs.state == GameScreen.GAME_RUNNING; i++)
            throwAt(w.worms.get(0));
        assertTrue(w.wrongOrder);
        assertEquals(GameScreen.GAME_OVER, gs.state);
        play(0, 8); // time level
        // Sixty-one one-second steps go straight into World.update, and the frame after them lets
        // GameScreen pick up the end.
        for (int i = 0; i < 61; i++)
            w.update(1, 0);
        host.frame();
        assertEquals(GameScreen.GAME_OVER, gs.state);
        play(0, 6); // skeet
        // Up to 3000 steps of 0.02 s, 60 simulated seconds, stopping as soon as the world leaves
        // its running state.
        for (int i = 0; i < 3000 && w.state == World.WORLD_STATE_RUNNING; i++)
            w.update(0.02f, 0);
        host.frame();
        assertEquals(GameScreen.GAME_OVER, gs.state);
        play(2, 3); // the snake, on the frog's row sooner or later
        // Up to 20000 steps of 0.05 s, 1000 simulated seconds, for the snake to end the run.
        for (int i = 0; i < 20000 && w.state == World.WORLD_STATE_RUNNING; i++)
            w.update(0.05f, 0);
        host.frame();
        assertEquals(GameScreen.GAME_OVER, gs.state);
        // An end caused by the snake leaves the score at 0.
        assertEquals(0, host.score());
        play(1, 5); // the hive level: every target eaten, as World does when it eats one
        for (DynamicGameObject o : w.wasps) { o.hit = true; o.disable(); }
        w.waspBosses.get(0).hit = true;
        w.waspBosses.get(0).disable();
        // Setting the kill count to itemsNr makes the count match the targets marked eaten above.
        w.totalBugsKilled = w.itemsNr;
        host.frame();
        assertEquals(GameScreen.GAME_OVER, gs.state);
    }

    @Test
    public void everyLevelStartsRunsWithThrowsAndDraws() {
        launch();
        javax.microedition.khronos.opengles.GL10 gl = GL10Stub.create();
        // All 45 levels in order: i / 9 is the group and i % 9 the level, so i = 20 is group 2,
        // level 2, at levelIndex 20.
        for (int i = 0; i < 45; i++) {
            Settings.currentGameGroupLevel = i / 9;
            Settings.currentGameLevel = i % 9;
            game.setScreen(gs.reset());
            // Up to three taps, enough to pass a story and the ready sign.
            for (int k = 0; k < 3 && gs.state == GameScreen.GAME_READY; k++)
                host.tap(160, 240);
            assertEquals(i, w.levelIndex);
            // The drag's end point moves right by one pixel per level, so each level is thrown at
            // a slightly different angle.
            host.drag(160, 100, 170 + i, 190);
            // 150 frames drawn directly with GL10Stub, without GameHost's looper idling or sleeps.
            for (int k = 0; k < 150; k++)
                game.onDrawFrame(gl);
            // After the throw and the frames, a level may still be running or may already be over;
            // both pass.
            assertTrue(gs.state == GameScreen.GAME_RUNNING || gs.state == GameScreen.GAME_OVER);
        }
    }
}
