/*
 * Drives the menus as a player would: each test builds a GameHost through start, which leaves the
 * main menu current, then taps points in the game's 320x480 coordinates (y up) or presses Back. It
 * then checks which screen object is current and what the static Settings hold. The host field is
 * set by start and read by at and assertLevel, so start must run first in every test. score writes
 * a best score straight into Settings, unlocking later levels and seasons without playing them.
 */
package com.pelrano.games.frogFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The menu, settings and information jobs, tapped as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuJobsTest {
    /**
     * Set by start and read by the helpers below; after host.restart it holds a new game, so a
     * test's local game variable can go stale.
     */
    GameHost host;

    /** A fresh start on the main menu, the rate-the-app prompt closed with Back. */
    GameHost start(boolean italian) {
        host = new GameHost(italian);
        // 1.5 s is 90 frames at GameHost's 60 a second, long enough for the main menu to be
        // current, as the next line checks.
        host.waitSeconds(1.5f);
        assertSame(host.game.mainScreen, host.screen());
        host.back();
        return host;
    }

    /**
     * assertSame compares identity, which works because the game keeps one object per screen and
     * switches between them.
     */
    void at(Object screen) {
        assertSame(screen, host.screen());
    }

    /**
     * The level only counts as opened when the game screen is current, still waiting on its ready
     * sign, and both level statics match.
     */
    void assertLevel(int group, int level) {
        at(host.game.gameScreen);
        assertEquals(GameScreen.GAME_READY, host.game.gameScreen.state);
        assertEquals(group, Settings.currentGameGroupLevel);
        assertEquals(level, Settings.currentGameLevel);
    }

    /**
     * updateCurrentPlayerScore is called after both statics are set, so the score lands on that
     * level; the selection is left pointing at it.
     */
    static void score(int group, int level, int score) {
        Settings.currentGameGroupLevel = group;
        Settings.currentGameLevel = level;
        Settings.updateCurrentPlayerScore(score);
    }

    @Test
    public void backOnTheMainMenuFinishesTheActivity() {
        start(false);
        assertFalse(host.game.isFinishing());
        host.back();
        assertTrue(host.game.isFinishing());
    }

    @Test
    public void playOpensTheFirstLevelWithoutAStarAndPracticeCroakValleyNine() {
        FrogFreeGame game = start(false).game;
        // With no scores saved, Play opens group 1, level 0.
        host.tap(160, 290);
        assertLevel(1, 0);
        host.back();
        at(game.mainScreen);
        // A score equal to starsScoreLevelGroup[1][0][1] gives that level the star the test name
        // asks for, so Play now moves on to level 1.
        score(1, 0, Settings.starsScoreLevelGroup[1][0][1]);
        host.tap(160, 290);
        assertLevel(1, 1);
        host.back();
        // This tap opens group 0 at level index 8, the ninth level.
        host.tap(160, 233);
        assertLevel(0, 8);
    }

    @Test
    public void soundMusicAndPointerTogglesComeBackFromGameSettings() {
        FrogFreeGame game = start(false).game;
        // The starting pointer setting is not fixed here, so it is recorded and each later check
        // expects its opposite.
        boolean pointer = Settings.pointerEnabled;
        host.tap(30, 35); // main menu speaker
        assertFalse(Settings.soundEnabled);
        host.tap(91, 28); // cog
        at(game.settingsScreen);
        // This button toggles sound, so it turns sound back on after the speaker turned it off.
        host.tap(160, 190); // Mute
        assertTrue(Settings.soundEnabled);
        host.tap(160, 240); // Music
        assertFalse(Settings.musicEnabled);
        assertFalse(Assets.menuBackgroundMusic.isPlaying());
        host.tap(160, 140); // Pointer
        assertEquals(!pointer, Settings.pointerEnabled);
        host.tap(30, 30);
        at(game.mainScreen);
        host.tap(91, 28);
        // Back from the settings screen returns to the main menu, just as the on-screen arrow at
        // (30, 30) does.
        host.back();
        at(game.mainScreen);

        host.tap(160, 290); // Play, then the ready sign, then the pause button
        host.waitSeconds(1.5f);
        host.tap(160, 240);
        host.tap(160, 240);
        host.tap(19, 19);
        assertEquals(GameScreen.GAME_PAUSED, game.gameScreen.state);
        host.tap(27, 60); // pause menu speaker
        assertFalse(Settings.soundEnabled);

        // After a pause, restart destroys the Activity and builds a new one, so the settings below
        // must come back from Settings.db. host.game is used here because the local game is the
        // old Activity.
        host.pause();
        host.restart();
        host.waitSeconds(1.5f);
        at(host.game.mainScreen);
        assertFalse(Settings.soundEnabled);
        assertFalse(Settings.musicEnabled);
        assertEquals(!pointer, Settings.pointerEnabled);
        assertEquals("OFF", Settings.db.loadGameSetting("SOUND"));
        assertEquals("OFF", Settings.db.loadGameSetting("MUSIC"));
        // The stored value is the string "ON" or "OFF" and tracks the toggled pointer setting, the
        // opposite of the value recorded at the start.
        assertEquals(pointer ? "OFF" : "ON", Settings.db.loadGameSetting("POINTER"));
    }

    @Test
    public void seasonsOpenOnceThePreviousSeasonsLevelNineHasAScore() {
        FrogFreeGame game = start(false).game;
        // Tile centres for the four season tiles; index g opens group g + 1, as the second loop
        // checks.
        float[][] tiles = {{85, 245}, {235, 245}, {85, 110}, {235, 110}};
        host.tap(160, 175);
        at(game.groupsScreen);
        // Only tiles 1 to 3 are tried here: with no scores saved, none of them leaves the groups
        // screen.
        for (int g = 1; g < 4; g++) {
            host.tap(tiles[g][0], tiles[g][1]);
            at(game.groupsScreen);
        }
        host.tap(30, 30);
        at(game.mainScreen);
        host.tap(160, 175);
        host.back();
        at(game.mainScreen);

        // A score of just 1 on level index 8 of groups 1 to 3 is enough to open the season after
        // each one.
        for (int g = 1; g < 4; g++)
            score(g, 8, 1);
        host.tap(160, 175);
        for (int g = 0; g < 4; g++) {
            host.tap(tiles[g][0], tiles[g][1]);
            at(game.levelsScreen);
            assertEquals(g + 1, Settings.currentGameGroupLevel);
            host.back();
            at(game.groupsScreen);
        }
    }

    @Test
    public void levelsOpenAfterAStarOnThePreviousLevel() {
        FrogFreeGame game = start(false).game;
        host.tap(160, 175);
        host.tap(85, 245); // Summer
        at(game.levelsScreen);
        host.tap(156, 363); // level 2, locked
        host.tap(258, 108); // level 9, locked
        at(game.levelsScreen);
        host.tap(30, 30);
        at(game.groupsScreen);
        host.tap(85, 245);
        host.tap(168, 30); // home
        at(game.mainScreen);

        host.tap(160, 175);
        host.tap(85, 245);
        host.tap(55, 363); // level 1
        assertLevel(1, 0);
        score(1, 0, Settings.starsScoreLevelGroup[1][0][1]);
        host.back();
        host.tap(160, 175);
        host.tap(85, 245);
        host.tap(156, 363);
        assertLevel(1, 1);
    }

    @Test
    public void helpHubAndGuidePages() {
        FrogFreeGame game = start(false).game;
        // The Guide button opens mechanicsScreen, whose screenNr counts pages from 0.
        GuideScreen guide = game.mechanicsScreen;
        host.tap(157, 28); // frog
        at(game.helpScreen);
        host.tap(160, 140); // How to play
        assertTrue(game.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoDialogFragment));
        host.back();
        host.tap(160, 190); // Guide
        at(guide);
        // Two taps on the right arrow move from page 0 to page 2.
        host.tap(300, 30);
        host.tap(300, 30);
        assertEquals(2, guide.screenNr);
        // A right-to-left drag turns forward one page and the opposite drag turns back, so the tap
        // at (30, 30) then leaves page 1.
        host.drag(250, 240, 100, 240);
        assertEquals(3, guide.screenNr);
        host.drag(100, 240, 250, 240);
        host.tap(30, 30);
        assertEquals(1, guide.screenNr);
        // Back leaves the guide, and opening it again starts over at page 0.
        host.back();
        at(game.helpScreen);
        host.tap(160, 190);
        assertEquals(0, guide.screenNr);
        // On page 0 the left arrow returns to the help screen instead of turning a page.
        host.tap(30, 30);
        at(game.helpScreen);
        host.tap(160, 190);
        host.tap(168, 30);
        at(game.mainScreen);
    }

    @Test
    public void castingPagesOpenTheBugAndGoBackToTheirPage() {
        FrogFreeGame game = start(false).game;
        host.tap(157, 28);
        host.tap(160, 240); // Casting
        at(game.scoresScreen);
        host.tap(272, 93); // last tile of the first page
        at(game.scoresDetailScreen);
        // The detail screen records which bug was opened; the first page's last tile gives 15.
        assertEquals(15, game.scoresDetailScreen.bugNr);
        host.back();
        at(game.scoresScreen);
        host.tap(300, 30);
        at(game.scoresScreen2);
        host.tap(118, 265); // second row, second tile
        assertEquals(21, game.scoresDetailScreen.bugNr);
        // The arrow on the detail screen goes back to the page it was opened from, here
        // scoresScreen2, and not to the first page.
        host.tap(30, 30);
        at(game.scoresScreen2);
        host.back();
        at(game.scoresScreen);
        host.back();
        at(game.helpScreen);
        host.tap(160, 240);
        host.tap(41, 351);
        // The home button at (168, 30) reaches the main menu from the screen opened by the tap at
        // (41, 351).
        host.tap(168, 30);
        at(game.mainScreen);
    }

    @Test
    public void italianDeviceGetsItalianTextsAndArt() {
        // start(true) sets the "it" qualifiers before the Activity is built, so the game starts in
        // Italian.
        FrogFreeGame game = start(true).game;
        assertEquals("it", Settings.lang);
        assertEquals("Gioca", game.mainScreen.playLabel);
        assertEquals("Estate", Settings.gameLevelGroups[1]);
        host.tap(91, 28);
        assertEquals("Musica", game.settingsScreen.musicLabel);
        host.back();
        host.tap(160, 175); // Livelli
        at(game.groupsScreen);
        // Italian art is the same loaded asset object, so identity is checked.
        assertSame(Assets.summerGroupIta, game.groupsScreen.currentSummerGroup);
        host.back();
        host.tap(157, 28);
        host.tap(160, 190); // Guida
        at(game.mechanicsScreen);
        assertEquals("Guida", game.mechanicsScreen.titleLabel);
    }
}
