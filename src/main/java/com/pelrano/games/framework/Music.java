/*
 * Declares a music handle with playback control, state queries, looping and volume settings, and
 * disposal.
 */
package com.pelrano.games.framework;

public interface Music {
    public void play();
    public void stop();
    public void pause();
    public boolean isPlaying();
    public boolean isStopped();
    public boolean isLooping();
    public void setVolume(float volume);
    public void dispose();

    public void setLooping(boolean looping);

}
