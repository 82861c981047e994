/*
 * Declares audio services: loading music and sounds by filename, reloading for an Activity, and
 * releasing resources.
 */
package com.pelrano.games.framework;

import android.app.Activity;

public interface Audio {
    public Music newMusic(String filename);

    public Sound newSound(String filename);

    public Sound newBackgroundSound(String filename);

    public void reload(Activity activity);

    public void release();
}
