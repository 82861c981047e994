package com.pelrano.games.framework.impl;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.pelrano.games.framework.Audio;
import com.pelrano.games.framework.FileIO;
import com.pelrano.games.framework.Game;
import com.pelrano.games.framework.Graphics;
import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A full-screen Activity whose GLSurfaceView runs the current screen: each frame calls
 * update(deltaTime) then present(deltaTime) on the GL thread, deltaTime in seconds.
 * <p>
 * Back reaches the screens as KeyEvents (down, then up) and never finishes the Activity: the
 * view's key listener consumes it, and a Back that reaches the Activity instead goes to an
 * OnBackPressedDispatcher callback that queues the same events. Callbacks added later (a dialog
 * fragment's) take precedence.
 */
public abstract class GLGame extends FragmentActivity implements Game, GLSurfaceView.Renderer {
    protected GLSurfaceView glView;
    protected GLGraphics glGraphics;
    protected Audio audio;
    protected Input input;
    protected FileIO fileIO;
    protected Screen screen;
    /** System.nanoTime() of the last frame (or of the last onSurfaceCreated). */
    protected long startTime = System.nanoTime();
    /** Held while the screen is run, paused or changed. */
    protected final Object stateLock = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which adds the content and would
        // make the call fail.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        glView = new GLSurfaceView(this);
        glView.setRenderer(this);
        setContentView(glView);

        glGraphics = new GLGraphics(glView);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        final AndroidInput androidInput = new AndroidInput(this, glView);
        input = androidInput;
        // The callback is bound to this Activity's lifecycle and enabled from the start, so the
        // system's Back never finishes the Activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Down then up, the same pair the view's key listener queues, so screens see one
                // kind of Back.
                androidInput.addKeyEvent(Input.KeyEvent.KEY_DOWN, android.view.KeyEvent.KEYCODE_BACK);
                androidInput.addKeyEvent(Input.KeyEvent.KEY_UP, android.view.KeyEvent.KEYCODE_BACK);
            }
        });
    }

    /**
     * Gives the GL10 to glGraphics and, the first time, makes getStartScreen() current. A later
     * call (a new GL context) leaves the screen alone: subclasses reload their textures.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The GL10 is set before getStartScreen() runs, because the screens and the batcher built
        // there may use it straight away.
        glGraphics.setGL(gl);
        synchronized (stateLock) {
            if (screen == null) {
                screen = getStartScreen();
                screen.resume();
            }
            // Resetting the clock here keeps the first frame on a new surface from counting the
            // time the surface was gone as one long deltaTime.
            startTime = System.nanoTime();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        glGraphics.setGL(gl);
        glGraphics.setSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (stateLock) {
            if (screen == null)
                return;
            long now = System.nanoTime();
            // Nanoseconds to seconds: a gap of 16,666,667 ns gives about 0.0167.
            float deltaTime = (now - startTime) / 1000000000.0f;
            startTime = now;
            // Read again after update: a screen set there presents this frame already.
            screen.update(deltaTime);
            screen.present(deltaTime);
        }
    }

    /**
     * Pauses the current screen (a running game shows its pause menu) and the GL thread, which
     * loses its context: onSurfaceCreated comes again after onResume.
     */
    @Override
    protected void onPause() {
        // Pausing under the lock keeps this from interleaving with a frame running on the GL
        // thread.
        synchronized (stateLock) {
            if (screen != null)
                screen.pause();
        }
        // The screen is paused before the GL thread stops, so it still gets its pause while it can
        // present.
        glView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus lets the view's key listener receive Back ahead of the Activity.
        glView.onResume();
        glView.requestFocus();
    }

    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    /**
     * A GLGame draws through getGLGraphics(); it has no pixmap Graphics.
     */
    @Override
    public Graphics getGraphics() {
        throw new UnsupportedOperationException("GLGame has no Graphics: use getGLGraphics()");
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    /**
     * Pauses the old screen and resumes the new one. Screens are long-lived and reused, so
     * neither is disposed; setting the current screen again does nothing.
     */
    @Override
    public void setScreen(Screen screen) {
        // A null screen is rejected before the lock is taken, so the current screen is left
        // untouched.
        if (screen == null)
            throw new IllegalArgumentException("Screen must not be null");
        synchronized (stateLock) {
            if (screen == this.screen)
                return;
            if (this.screen != null)
                this.screen.pause();
            this.screen = screen;
            screen.resume();
        }
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }
}
