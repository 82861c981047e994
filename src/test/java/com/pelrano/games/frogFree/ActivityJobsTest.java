/*
 * Each test runs a fresh game inside GameHost and advances it with frame() and waitSeconds(). It
 * acts on the game with tap(x, y), back(), pause(), resume() and restart(). It then checks the
 * current screen, Settings, the music in Assets, the AdService flags and counters, and what
 * Robolectric recorded: started intents, dialogs, toasts and the video view. The helpers menu()
 * and runLevel() bring the game to a known screen before the steps that matter.
 */
package com.pelrano.games.frogFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.VideoView;

import com.pelrano.games.framework.Music;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The Activity's own jobs (start, pause and resume, the intro clip, the social intents, the quit
 * interstitial), run through FrogFreeGame on the host.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityJobsTest {
    /**
     * Set by menu() or by the test itself; started(), video(), clip() and runLevel() all read it,
     * so they need it set first.
     */
    private GameHost host;

    /** A cold start up to the main menu, the rate prompt closed with Back. */
    private GameHost menu() {
        host = new GameHost(false);
        // On a cold start, 0.6 s is enough for the splash to reach the main menu, where the rate
        // prompt opens.
        host.waitSeconds(0.6f);
        host.back();
        return host;
    }

    private Intent started() {
        // Takes the next intent Robolectric recorded, or null if none was started since the last
        // call.
        return shadowOf(host.game).getNextStartedActivity();
    }

    private CustomDialog rater() {
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    private VideoDialogFragment video() {
        // A frame runs before the lookup, so a dialog fragment that was just requested can be
        // found; the lookup gives null once the fragment has closed.
        host.frame();
        return (VideoDialogFragment) host.game.getSupportFragmentManager().findFragmentByTag("VideoDialogFragment");
    }

    private ShadowVideoView clip() {
        VideoView view = video().requireView().findViewById(R.id.videoView);
        assertTrue(video().requireDialog().isShowing());
        // The clip must be the intro raw resource, matched by its id at the end of the URI.
        assertTrue(shadowOf(view).getVideoURIString().endsWith("/" + R.raw.frog_free_intro));
        return shadowOf(view);
    }

    /** From the main menu to a running level (Play, the sign or story page tapped through). */
    private void runLevel() {
        host.tap(160, 280);
        host.waitSeconds(1.2f);
        // Up to three taps at the centre get past any sign or story page; the assert then requires
        // the level to be running.
        for (int i = 0; i < 3 && host.game.gameScreen.state != GameScreen.GAME_RUNNING; i++) {
            host.tap(160, 240);
            host.waitSeconds(0.3f);
        }
        assertEquals(GameScreen.GAME_RUNNING, host.game.gameScreen.state);
    }

    private static boolean playing(Music music) {
        // A released player can throw IllegalStateException here, which is counted as not playing.
        try {
            return music.isPlaying();
        } catch (IllegalStateException released) {
            return false;
        }
    }

    @Test
    public void coldStartSeedsTheDatabaseShowsAdsAndTheRatePrompt() {
        host = new GameHost(false);
        assertSame(host.game.splashScreen, host.screen());
        host.waitSeconds(0.6f);
        assertSame(host.game.mainScreen, host.screen());
        assertEquals("FrogDB", Settings.db.getDatabaseName());
        // levelsPlayed has five rows and the fifth has nine entries; GAME_SETTINGS is seeded with
        // five rows.
        assertEquals(5, Settings.userProfiles[0].levelsPlayed.length);
        assertEquals(9, Settings.userProfiles[0].levelsPlayed[4].length);
        assertEquals(5, DatabaseUtils.queryNumEntries(Settings.db.getReadableDatabase(), "GAME_SETTINGS"));
        // The splash has loaded and shown the banner and loaded an interstitial.
        assertTrue(host.game.ads.bannerShown && host.game.ads.bannerLoaded && host.game.ads.interstitialLoaded);

        assertTrue(rater().isShowing());
        assertEquals(host.game.getString(R.string.rate_text), rater().title.getText().toString());
        assertEquals(host.game.getString(R.string.rate_ok), rater().buttonLeft.getText().toString());
        assertEquals(host.game.getString(R.string.rate_cancel), rater().buttonRight.getText().toString());
        // The left button is OK: it closes the prompt and opens the store page.
        rater().buttonLeft.performClick();
        assertFalse(rater().isShowing());
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(host.game.getString(R.string.store_page_url), store.getDataString());

        // A second appRater call shows a new prompt; Cancel on the right closes it and starts
        // nothing.
        host.game.appRater();
        host.frame();
        rater().buttonRight.performClick();
        assertFalse(rater().isShowing());
        assertNull(started());
    }

    @Test
    public void introVideoClosesAtTheEndOnBackAndOnAnError() {
        menu().tap(160, 109);
        clip();
        // The clip dialog is still up after 0.9 s and closed within 0.3 s more.
        host.waitSeconds(0.9f);
        clip();
        host.waitSeconds(0.3f);
        assertNull(video());

        host.tap(160, 109);
        clip();
        // Back closes the clip and leaves the menu current.
        host.back();
        assertNull(video());
        assertSame(host.game.mainScreen, host.screen());

        // The help screen, reached at (157, 28), has its own button at (160, 129) for the same
        // clip.
        host.tap(157, 28);
        assertSame(host.game.helpScreen, host.screen());
        host.frame();
        host.tap(160, 129);
        // false: VideoView reports the error itself, then calls the completion listener.
        assertFalse(clip().getOnErrorListener().onError(null, 1, 0));
        assertEquals("Oops An Error Occur While Playing Video...!!!", ShadowToast.getTextOfLatestToast());
        // After the error, the completion listener closes the dialog and help stays current.
        clip().getOnCompletionListener().onCompletion(null);
        assertNull(video());
        assertSame(host.game.helpScreen, host.screen());
    }

    @Test
    public void facebookPageAndShareStartIntentsAndTheMenuStays() {
        // The taps at (223, 28) and (287, 28) open the page and the share chooser without leaving
        // the menu.
        menu().tap(223, 28);
        Intent page = started();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(host.game.getString(R.string.facebook_page_url), page.getDataString());

        host.tap(287, 28);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent, whose text begins with the share text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(host.game.getString(R.string.share_text)));
        assertSame(host.game.mainScreen, host.screen());
    }

    @Test
    public void quitShowsTheInterstitialOnlyWhenOneWasRequestedAndLoaded() {
        menu();
        runLevel();
        // Back and then a tap at (160, 230) take the running level back to the main menu.
        host.back();
        host.tap(160, 230);
        assertSame(host.game.mainScreen, host.screen());
        assertEquals(1, host.game.ads.interstitialsShown);

        runLevel();
        host.back();
        host.tap(160, 230);
        assertSame(host.game.mainScreen, host.screen());
        // The count is still 1, so the second quit shows no interstitial.
        assertEquals(1, host.game.ads.interstitialsShown);
    }

    @Test
    public void pauseSavesAndSilencesResumeReloadsToTheSameScreenAndMusicDoesNotDouble() {
        host = new GameHost(false);
        SplashScreen splash = host.game.splashScreen;
        // Frames run until step3 is set, so the pause lands while the splash is still loading.
        while (!splash.step3)
            host.frame();
        // While the game is paused, time passes but the splash does not finish: step4 stays false.
        host.pause();
        host.waitSeconds(1);
        assertSame(splash, host.screen());
        assertFalse(splash.step4);
        host.resume();
        // Resume starts the splash's steps over, so step1 is false again. After 3 s and Back, the
        // game is at the main menu the splash was loading for.
        assertFalse(splash.step1);
        host.waitSeconds(3);
        host.back();
        assertSame(host.game.mainScreen, host.screen());
        assertTrue(playing(Assets.menuBackgroundMusic));

        // A tap at (30, 35) toggles sound, and pausing saves the setting, so the database holds
        // OFF.
        host.tap(30, 35);
        assertFalse(Settings.soundEnabled);
        host.pause();
        assertEquals("OFF", Settings.db.loadGameSetting("SOUND"));
        host.resume();
        host.waitSeconds(0.6f);
        host.tap(30, 35);
        assertTrue(Settings.soundEnabled);

        Music menuMusic = Assets.menuBackgroundMusic;
        assertTrue(playing(menuMusic));
        // Pause releases the music and clears Assets.menuBackgroundMusic. Resume goes through the
        // splash again, which loads a new player and returns to the menu.
        host.pause();
        assertFalse(playing(menuMusic));
        assertNull(Assets.menuBackgroundMusic);
        host.resume();
        assertSame(splash, host.screen());
        host.waitSeconds(0.6f);
        assertTrue(splash.step1 && splash.step2 && splash.step3 && splash.step4 && !host.game.firstTimeCreate);
        assertSame(host.game.mainScreen, host.screen());
        // Only the new player plays, and the released one stays silent, so the music does not play
        // twice.
        assertNotSame(menuMusic, Assets.menuBackgroundMusic);
        assertFalse(playing(menuMusic));
        assertTrue(playing(Assets.menuBackgroundMusic));

        runLevel();
        Music levelMusic = Assets.frogBackgroundMusic;
        assertTrue(playing(levelMusic));
        // Pausing a running level leaves it in GAME_PAUSED. After the reload it comes back still
        // paused, with the old level music not playing.
        host.pause();
        assertEquals(GameScreen.GAME_PAUSED, host.game.gameScreen.state);
        host.resume();
        host.waitSeconds(0.6f);
        assertSame(host.game.gameScreen, host.screen());
        assertEquals(GameScreen.GAME_PAUSED, host.game.gameScreen.state);
        assertFalse(playing(levelMusic));

        menuMusic = Assets.menuBackgroundMusic;
        host.tap(160, 230);
        assertTrue(playing(Assets.menuBackgroundMusic));
        // After restart() and 0.6 s the main menu shows again, and only a fresh player is playing.
        host.restart();
        host.waitSeconds(0.6f);
        assertSame(host.game.mainScreen, host.screen());
        assertFalse(playing(menuMusic));
        assertTrue(playing(Assets.menuBackgroundMusic));
    }
}
