package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's Animation: key frames shown for frameDuration seconds each, picked by
 * state time under the play mode.
 */
public class Animation {
    /** Stand-in for libGDX's Animation.PlayMode. */
    public enum PlayMode {
        NORMAL, LOOP
    }

    private final TextureRegion[] keyFrames;
    private final float frameDuration;
    public PlayMode playMode = PlayMode.NORMAL;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /** The frame at stateTime: with looping the frames repeat, without it the last one stays. */
    public TextureRegion getKeyFrame(float stateTime, boolean looping) {
        return keyFrames[frameIndex(stateTime, looping)];
    }

    /** The frame at stateTime under the play mode. */
    public TextureRegion getKeyFrame(float stateTime) {
        return keyFrames[getKeyFrameIndex(stateTime)];
    }

    /** NORMAL stops at the last frame, LOOP starts again at frame 0. */
    public int getKeyFrameIndex(float stateTime) {
        return frameIndex(stateTime, playMode == PlayMode.LOOP);
    }

    /** The state time has run past the last frame. */
    public boolean isAnimationFinished(float stateTime) {
        return frameNumber(stateTime) > keyFrames.length - 1;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    private int frameIndex(float stateTime, boolean looping) {
        int frame = frameNumber(stateTime);
        return looping ? frame % keyFrames.length : Math.min(keyFrames.length - 1, frame);
    }

    private int frameNumber(float stateTime) {
        return (int) (stateTime / frameDuration);
    }
}
