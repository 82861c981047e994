package com.pelrano.games.framework.impl;

import android.media.SoundPool;

import com.pelrano.games.framework.Sound;

/**
 * One sound loaded in a SoundPool; pause() acts on the stream it played last.
 */
public class AndroidSound implements Sound {
    final SoundPool soundPool;
    final int soundId;
    int streamId;
    long playStartNanos;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public void play(float volume) {
        // Priority 0, no loop and normal rate. SoundPool returns a stream id of 0 when play fails,
        // and pause() then passes that 0 on.
        streamId = soundPool.play(soundId, volume, volume, 0, 0, 1);
        playStartNanos = System.nanoTime();
    }

    @Override
    public void pause() {
        soundPool.pause(streamId);
    }

    @Override
    public void dispose() {
        soundPool.unload(soundId);
    }

    /**
     * Milliseconds since the last play(), 0 before the first.
     */
    @Override
    public long getPlayTimeMillis() {
        // There are 1,000,000 ns in a millisecond, so 2,500,000,000 ns after play() gives 2500.
        return playStartNanos == 0 ? 0 : (System.nanoTime() - playStartNanos) / 1000000;
    }
}
