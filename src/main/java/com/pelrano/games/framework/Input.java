package com.pelrano.games.framework;

import java.util.List;

/**
 * Touch and key events queued by the view; each get call hands over, and drains, what was queued
 * since the last call.
 */
public interface Input {
    /**
     * type is KEY_DOWN or KEY_UP; keyCode is the key as the view reported it.
     */
    public static class KeyEvent {
        public static final int KEY_DOWN = 0;
        public static final int KEY_UP = 1;

        public int type;
        public int keyCode;
    }

    /**
     * type is one of the three constants below; x and y are whole view pixels.
     */
    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
    }

    public float getAccelX();

    public List<KeyEvent> getKeyEvents();

    public List<TouchEvent> getTouchEvents();
}
