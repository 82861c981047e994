package com.pelrano.games.frogFree;

import android.content.Intent;
import android.net.Uri;

import com.pelrano.games.framework.Screen;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLGame;
import com.pelrano.games.stubs.AdService;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The launcher Activity: makes the shared batcher and every screen once, starts on the splash,
 * and does the Android side of the screens' requests (ads, dialogs, intents) on the UI thread.
 */
public class FrogFreeGame extends GLGame {
	/**
	 * Static, and replaced each time getStartScreen() runs, so a new Activity instance brings a
	 * new batcher.
	 */
	public static SpriteBatcher SPRITE_BATCHER;
	public boolean firstTimeCreate = true;
	public final AdService ads = new AdService();

	public MainMenuScreen mainScreen;
	public GameScreen gameScreen;
	public GameLevelGroupsScreen groupsScreen;
	public GameLevelsScreen levelsScreen;
	public SettingsScreen settingsScreen;
	public HelpScreen helpScreen;
	public GuideScreen mechanicsScreen;
	public ScoresScreen scoresScreen;
	public ScoresScreen2 scoresScreen2;
	public ScoresDetailScreen scoresDetailScreen;
	SplashScreen splashScreen;

	@Override
	public Screen getStartScreen() {
		// The batcher is made before the screens, whose constructors may use it.
		SPRITE_BATCHER = new SpriteBatcher(glGraphics, 1000);
		mainScreen = new MainMenuScreen(this);
		gameScreen = new GameScreen(this);
		groupsScreen = new GameLevelGroupsScreen(this);
		levelsScreen = new GameLevelsScreen(this);
		settingsScreen = new SettingsScreen(this);
		helpScreen = new HelpScreen(this);
		mechanicsScreen = new GuideScreen(this);
		scoresScreen = new ScoresScreen(this);
		scoresScreen2 = new ScoresScreen2(this);
		scoresDetailScreen = new ScoresDetailScreen(this);
		splashScreen = new SplashScreen(this);
		return splashScreen;
	}

	/**
	 * A later call means the GL context was lost: the splash reloads every texture, font and
	 * sound, then returns to the screen that was showing, or, when the splash itself was
	 * showing, to the screen it was loading for.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// This must be read before super: the first super call runs getStartScreen(), so
		// splashScreen is always set afterwards.
		boolean contextLost = splashScreen != null;
		super.onSurfaceCreated(gl, config);
		if (contextLost)
			setScreen(splashScreen.reset(getCurrentScreen() == splashScreen ? splashScreen.targetScreen : getCurrentScreen()));
	}

	/**
	 * Saves the settings and lets go of the music and sounds, so nothing plays while the app is
	 * paused; the splash's reload step loads them again.
	 */
	@Override
	public void onPause() {
		// super pauses the screen and then the GL thread, which GLSurfaceView waits for. No frame
		// then plays a sound once it is unloaded.
		super.onPause();
		// Saved after the screen's pause, so anything that pause changes is written too.
		Settings.updateGameSettings();
		Assets.unloadSounds();
	}

	/**
	 * Screens call these from the GL thread, but views, dialogs and activities must be handled on
	 * the UI thread.
	 */
	public void showAds(final boolean show) {
		runOnUiThread(() -> ads.showBanner(show));
	}

	public void requestAds() {
		runOnUiThread(ads::loadBanner);
	}

	public void requestIntAds() {
		runOnUiThread(ads::loadInterstitial);
	}

	public void showIntAds() {
		runOnUiThread(ads::showInterstitial);
	}

	public void appRater() {
		runOnUiThread(() -> new CustomDialog(this, getString(R.string.rate_text), R.string.rate_ok, R.string.rate_cancel, true) {
			@Override
			public void onOkClicked() {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.store_page_url))));
			}
		}.show());
	}

	public void showVideoDialog() {
		runOnUiThread(() -> new VideoDialogFragment().start(getSupportFragmentManager()));
	}

	public void share() {
		// The intent is built on the calling thread; only startActivity is posted to the UI
		// thread.
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		send.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + " " + getString(R.string.store_page_url));
		runOnUiThread(() -> startActivity(Intent.createChooser(send, getString(R.string.app_name))));
	}

	public void facebookPage() {
		runOnUiThread(() -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_page_url)))));
	}
}
