package com.pelrano.games.framework.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import com.pelrano.games.framework.Input;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Touch and key listeners on the game view queue events (raw view pixels, y down) from the UI
 * thread; the game thread takes them with the get methods. The accelerometer's x is 0 without
 * one.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener, SensorEventListener {
    /**
     * Each list is guarded by its own monitor: the UI thread adds, the game thread drains.
     */
    private final List<TouchEvent> touchEvents = new ArrayList<>();
    private final List<KeyEvent> keyEvents = new ArrayList<>();
    /**
     * Written by the sensor callback and read by the game thread without a lock.
     */
    private volatile float accelX;

    public AndroidInput(Context context, View view) {
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        // Without focus the view gets no key events, Back included.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null)
            manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Down and up of each pointer; a move drags every pointer.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The action index only has a meaning for down and up; a move reads every pointer instead.
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                addTouchEvent(TouchEvent.TOUCH_DOWN, event.getX(index), event.getY(index));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            // A cancelled gesture is queued as an up.
            case MotionEvent.ACTION_CANCEL:
                addTouchEvent(TouchEvent.TOUCH_UP, event.getX(index), event.getY(index));
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++)
                    addTouchEvent(TouchEvent.TOUCH_DRAGGED, event.getX(i), event.getY(i));
                break;
        }
        // Returning true keeps the whole gesture, so later moves and ups come here.
        return true;
    }

    /**
     * Queues key downs (not their repeats) and ups. Back is consumed, so it reaches the screens
     * and does not finish the Activity; other keys go on to the system too.
     */
    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0)
            addKeyEvent(KeyEvent.KEY_DOWN, keyCode);
        else if (event.getAction() == android.view.KeyEvent.ACTION_UP)
            addKeyEvent(KeyEvent.KEY_UP, keyCode);
        return keyCode == android.view.KeyEvent.KEYCODE_BACK;
    }

    /**
     * Any thread may call this.
     */
    public void addKeyEvent(int type, int keyCode) {
        KeyEvent keyEvent = new KeyEvent();
        keyEvent.type = type;
        keyEvent.keyCode = keyCode;
        synchronized (keyEvents) {
            keyEvents.add(keyEvent);
        }
    }

    private void addTouchEvent(int type, float x, float y) {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.type = type;
        // Coordinates are truncated toward zero to whole pixels.
        touchEvent.x = (int) x;
        touchEvent.y = (int) y;
        synchronized (touchEvents) {
            touchEvents.add(touchEvent);
        }
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        return drain(touchEvents);
    }

    @Override
    public List<KeyEvent> getKeyEvents() {
        return drain(keyEvents);
    }

    /**
     * Hands over what was queued since the last call in a list of its own (the caller may keep it).
     */
    private static <T> List<T> drain(List<T> queue) {
        synchronized (queue) {
            if (queue.isEmpty())
                return Collections.emptyList();
            // Copying and clearing happen under one lock, so no event is lost or handed over
            // twice.
            List<T> events = new ArrayList<>(queue);
            queue.clear();
            return events;
        }
    }

    @Override
    public float getAccelX() {
        return accelX;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Acceleration along the device's x axis in m/s², gravity included.
        accelX = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
