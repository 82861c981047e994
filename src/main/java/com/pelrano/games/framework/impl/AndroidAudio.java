/*
 * Sounds load into one SoundPool that reload replaces, and each music track gets its own
 * MediaPlayer built from an asset file descriptor. The constructor runs reload because newSound
 * and newMusic need both assets and soundPool set. Load failures come out as a RuntimeException
 * that names the file.
 */
package com.pelrano.games.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.pelrano.games.framework.Audio;
import com.pelrano.games.framework.Music;
import com.pelrano.games.framework.Sound;

import java.io.IOException;

/**
 * Asset sounds through one SoundPool, asset music through one MediaPlayer per track.
 */
public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        reload(activity);
    }

    /**
     * Starts over with a fresh SoundPool: sounds made before stop playing, so the caller makes
     * them again (Assets.reloadStep3).
     */
    @Override
    public void reload(Activity activity) {
        // Lets the hardware volume keys change the music stream while this Activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        assets = activity.getAssets();
        // Releasing the old pool frees its native resources before the new one is built.
        if (soundPool != null)
            soundPool.release();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(20)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
    }

    @Override
    public Music newMusic(String filename) {
        // MediaPlayer allows the descriptor to be closed once setDataSource returns, so
        // try-with-resources closing it here is fine.
        try (AssetFileDescriptor afd = assets.openFd(filename)) {
            return new AndroidMusic(afd);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + filename + "'", e);
        }
    }

    @Override
    public Sound newSound(String filename) {
        try (AssetFileDescriptor afd = assets.openFd(filename)) {
            // SoundPool loads in the background, but the returned sample id can be kept at once; 1
            // is the priority argument.
            return new AndroidSound(soundPool, soundPool.load(afd, 1));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
        }
    }

    @Override
    public Sound newBackgroundSound(String filename) {
        // Background sounds are plain pool sounds here.
        return newSound(filename);
    }

    @Override
    public void release() {
        // After this the pool can neither load nor play; only reload builds a usable one.
        soundPool.release();
    }
}
