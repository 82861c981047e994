/*
 * Application subclass that adds nothing beyond the default startup.
 */
package com.pelrano.games.frogFree;

import android.app.Application;

public class FrogFreeApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
