// Stand-in for the device's host: Robolectric runs the Activity, and this plays the renderer thread that a real
// GLSurfaceView would run (onSurfaceCreated, onSurfaceChanged, then onDrawFrame about 60 times a second with the main
// looper idled alongside), the touch screen and Back key (to the window on top), the Activity's lifecycle, and the
// device's media decoder and video player.
package com.pelrano.games.frogFree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.lifecycle.Lifecycle;

import com.pelrano.games.framework.Screen;
import com.pelrano.games.stubs.GL10Stub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

public class GameHost {
    private final GL10 gl = GL10Stub.create();
    public ActivityController<FrogFreeGame> controller;
    public FrogFreeGame game;
    private VideoView clip;
    private long clipEnd;

    public GameHost(boolean italian) {
        if (italian)
            RuntimeEnvironment.setQualifiers("it");
        // Every clip reports 1000 ms, whatever the real file's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        start();
    }

    private void start() {
        controller = Robolectric.buildActivity(FrogFreeGame.class).setup();
        game = controller.get();
        surface();
    }

    private View view() {
        return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A new GL surface, as at the start and after the GL context was lost. */
    private void surface() {
        game.onSurfaceCreated(gl, null);
        game.onSurfaceChanged(gl, view().getWidth(), view().getHeight());
    }

    /** A frame: the renderer draws only while the Activity is resumed, as GLSurfaceView's does; the rest goes on. */
    public void frame() {
        // This draws on the test's own thread, unlike GLSurfaceView, which calls onDrawFrame on
        // its own GL thread.
        if (game.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
            game.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        playClip();
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The dialog showing, the window on top of the game's; null when none shows. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The first view of the type in the dialog showing, with that text when one is given; null when none. */
    private <T extends View> T inDialog(Class<T> type, String text) {
        Dialog dialog = dialog();
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), type, text);
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString())))
            return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The device's player: a VideoView started in the dialog completes once the clip's length (its media info) has passed. */
    private void playClip() {
        VideoView view = inDialog(VideoView.class, null);
        if (view == null || shadowOf(view).getCurrentVideoState() != ShadowVideoView.START) {
            clip = null;
        } else if (view != clip) {
            clip = view;
            Uri uri = Uri.parse(shadowOf(view).getVideoURIString());
            clipEnd = SystemClock.uptimeMillis() + ShadowMediaPlayer.getMediaInfo(DataSource.toDataSource(game, uri)).duration;
        } else if (SystemClock.uptimeMillis() >= clipEnd) {
            clipEnd = Long.MAX_VALUE;
            // The listener gets null here, where a real VideoView passes its MediaPlayer.
            shadowOf(view).getOnCompletionListener().onCompletion(null);
        }
    }

    public void waitSeconds(float seconds) {
        for (int i = 0; i < seconds * 60; i++)
            frame();
    }

    /** A finger event at (x, y) in the game's 320x480 coordinates, y up, to the window on top. */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                x * view().getWidth() / Settings.CAMERA_WIDTH, (Settings.CAMERA_HEIGHT - y) * view().getHeight() / Settings.CAMERA_HEIGHT, 0);
        Dialog dialog = dialog();
        if (dialog != null) {
            // The window manager centres the dialog's window on the screen; the event goes to it in its own coordinates.
            View window = dialog.getWindow().getDecorView();
            event.offsetLocation((window.getWidth() - view().getWidth()) / 2f, (window.getHeight() - view().getHeight()) / 2f);
            dialog.dispatchTouchEvent(event);
        } else {
            game.dispatchTouchEvent(event);
        }
        event.recycle();
        frame();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10; i++)
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    /** Back goes to the window on top, as Android delivers it: a showing dialog's, else the Activity's. */
    public void back() {
        Dialog dialog = dialog();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (dialog != null)
                dialog.dispatchKeyEvent(key);
            else
                game.dispatchKeyEvent(key);
            frame();
        }
    }

    /** A finger on the button with that label in the dialog showing; false when it has none. */
    public boolean press(String label) {
        Button button = inDialog(Button.class, label);
        if (button == null)
            return false;
        button.performClick();
        frame();
        return true;
    }

    public void pause() {
        controller.pause();
    }

    public void resume() {
        controller.resume();
        surface();
    }

    public void restart() {
        // Statics such as Settings survive this restart, unlike a new process on a device, so a
        // test clears what must be reloaded.
        controller.pause().stop().destroy();
        start();
    }

    public Screen screen() {
        return game.getCurrentScreen();
    }

    public String state() {
        StringBuilder line = new StringBuilder(screen() == null ? "none" : screen().getClass().getSimpleName());
        if (screen() == game.gameScreen) {
            line.append(" state=").append(game.gameScreen.state)
                    .append(" group=").append(Settings.currentGameGroupLevel)
                    .append(" level=").append(Settings.currentGameLevel)
                    .append(" score=").append(score());
        }
        line.append(" sound=").append(Settings.soundEnabled)
                .append(" music=").append(Settings.musicEnabled)
                .append(" pointer=").append(Settings.pointerEnabled);
        if (Settings.userProfiles != null)
            line.append(" best=").append(Settings.userProfiles[Settings.currentPlayer]
                    .getLevelScore(Settings.currentGameGroupLevel, Settings.currentGameLevel));
        Dialog dialog = dialog();
        if (dialog != null) {
            Class<?> type = dialog.getClass();
            while (type.isAnonymousClass())
                type = type.getSuperclass();
            line.append(" dialog=").append(type.getSimpleName());
        }
        Intent intent = shadowOf(game).peekNextStartedActivity();
        if (intent != null)
            line.append(" intent=").append(intent.getAction()).append(' ').append(intent.getDataString());
        line.append(" banner=").append(game.ads.bannerShown)
                .append(" interstitials=").append(game.ads.interstitialsShown);
        return line.toString();
    }

    public int score() {
        try {
            Field score = World.class.getDeclaredField("score");
            score.setAccessible(true);
            return score.getInt(game.gameScreen.world);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs one command line; false for an unknown command. */
    public boolean run(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
            case "drag": drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
            case "back": back(); break;
            case "press":
                String label = line.trim().substring(w[0].length()).trim();
                if (!press(label))
                    System.out.println("no dialog showing has a button " + label);
                break;
            case "wait": waitSeconds(Float.parseFloat(w[1])); break;
            case "pause": pause(); break;
            case "resume": resume(); break;
            case "restart": restart(); break;
            case "state": System.out.println(state()); break;
            default: return false;
        }
        return true;
    }
}
