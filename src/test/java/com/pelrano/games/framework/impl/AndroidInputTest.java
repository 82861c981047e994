/*
 * Checks AndroidInput attached to a plain View. Touches and keys dispatched on the view are queued
 * in order, and each getTouchEvents or getKeyEvents call hands over only what was queued since the
 * previous call.
 */
package com.pelrano.games.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.pelrano.games.framework.Input.KeyEvent;
import com.pelrano.games.framework.Input.TouchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidInputTest {

    private static MotionEvent touch(int action, float x, float y) {
        // A single-pointer event at (x, y), with zero down and event times and no meta state.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void eachGetHandsOverTheEventsQueuedSinceTheLastOne() {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        // Constructing it is all that links it to the view: the events dispatched on the view
        // below reach it.
        AndroidInput input = new AndroidInput(context, view);

        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 40));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 60));
        // Back is consumed by the view's listener, so it does not go on to the Activity.
        assertTrue(view.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, 4)));
        assertTrue(view.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, 4)));

        List<TouchEvent> touches = input.getTouchEvents();
        assertEquals(3, touches.size());
        assertEquals(TouchEvent.TOUCH_DOWN, touches.get(0).type);
        // ACTION_MOVE arrives as TOUCH_DRAGGED, and the coordinates come through as 50 and 60.
        assertEquals(TouchEvent.TOUCH_DRAGGED, touches.get(1).type);
        assertEquals(TouchEvent.TOUCH_UP, touches.get(2).type);
        assertEquals(50, touches.get(2).x);
        assertEquals(60, touches.get(2).y);
        List<KeyEvent> keys = input.getKeyEvents();
        assertEquals(2, keys.size());
        assertEquals(KeyEvent.KEY_DOWN, keys.get(0).type);
        assertEquals(KeyEvent.KEY_UP, keys.get(1).type);
        assertEquals(4, keys.get(1).keyCode);

        // The second calls return empty lists, so each event is handed out once.
        assertTrue(input.getTouchEvents().isEmpty());
        assertTrue(input.getKeyEvents().isEmpty());
        // An event queued after the lists were emptied is returned by the next call and then gone.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 2));
        assertEquals(1, input.getTouchEvents().size());
        assertTrue(input.getTouchEvents().isEmpty());
    }
}
