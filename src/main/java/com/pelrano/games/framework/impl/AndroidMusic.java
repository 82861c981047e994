/*
 * Tracks MediaPlayer's prepared state for one track, because after stop the player must be
 * prepared again before it can start. play and stop are synchronized so the flag and the player
 * change together; pause, volume and looping go straight to the player.
 */
package com.pelrano.games.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.pelrano.games.framework.Music;

import java.io.IOException;

/**
 * One asset track in its own MediaPlayer, prepared at once; after stop() the next play()
 * prepares it again.
 */
public class AndroidMusic implements Music {
    final MediaPlayer mediaPlayer;
    /**
     * False only between stop() and the next play(); isStopped reports it.
     */
    boolean prepared;

    public AndroidMusic(AssetFileDescriptor afd) throws IOException {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        mediaPlayer.prepare();
        prepared = true;
    }

    @Override
    public synchronized void play() {
        if (mediaPlayer.isPlaying())
            return;
        try {
            // After pause the player is still prepared, so start resumes where it paused; after
            // stop it prepares and starts from the beginning.
            if (!prepared)
                mediaPlayer.prepare();
            prepared = true;
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't prepare music", e);
        }
    }

    @Override
    public synchronized void stop() {
        // This leaves MediaPlayer in its Stopped state, from which only prepare leads back to
        // playing.
        mediaPlayer.stop();
        prepared = false;
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isStopped() {
        return !prepared;
    }

    @Override
    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void dispose() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
        // The player cannot be used after release, so this object is done.
        mediaPlayer.release();
    }
}
