package com.pelrano.games.framework.gl;

/**
 * Key frames shown frameDuration seconds each.
 */
public class Animation {
    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;

    final TextureRegion[] keyFrames;
    /** Read on every getKeyFrame, so a change takes effect at once. */
    public float frameDuration;
    /** The index of the frame getKeyFrame returned last. */
    public int frameNumber;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /**
     * Frame (int) (stateTime / frameDuration); mode 0 loops, mode 1 stays on the last frame.
     */
    public TextureRegion getKeyFrame(float stateTime, int mode) {
        // Math.max keeps a negative stateTime on frame 0. For example, stateTime 0.25 with
        // frameDuration 0.1 gives frame 2.
        int frame = Math.max(0, (int) (stateTime / frameDuration));
        // Any mode other than 1 loops. Frame 5 of 3 key frames is frame 2 looping, and frame 2
        // (the last) non-looping. An empty keyFrames array throws in either mode.
        if (mode == ANIMATION_NONLOOPING)
            frameNumber = Math.min(keyFrames.length - 1, frame);
        else
            frameNumber = frame % keyFrames.length;
        return keyFrames[frameNumber];
    }
}
