/*
 * Declares a playable sound effect with volume, pause, disposal and a play-time query.
 */
package com.pelrano.games.framework;

public interface Sound {
    public void play(float volume);
    public void pause();
    public void dispose();
    public long getPlayTimeMillis();
}
