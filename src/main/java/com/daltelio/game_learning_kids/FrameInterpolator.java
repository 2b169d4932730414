/*
 * Turns animation progress into frame-based progress for an AnimationDrawable. The constructor
 * copies each frame's duration, in reverse frame order when isReverse is set, and sums them.
 * getInterpolation then uses that table.
 */
package com.daltelio.game_learning_kids;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameInterpolator implements TimeInterpolator {
    public int[] frameDurations;
    public int frameCount;
    public int totalDuration;

    public FrameInterpolator(AnimationDrawable animationDrawable, boolean isReverse) {
        this.frameCount = animationDrawable.getNumberOfFrames();
        if (this.frameDurations == null || this.frameDurations.length < this.frameCount) {
            this.frameDurations = new int[this.frameCount];
        }

        int[] durations = this.frameDurations;
        int totalDur = 0;

        for(int i = 0; i < this.frameCount; ++i) {
            int frameDuration = animationDrawable.getDuration(isReverse ? this.frameCount - i - 1 : i);
            durations[i] = frameDuration;
            totalDur += frameDuration;
        }

        this.totalDuration = totalDur;
    }

    @Override
    public float getInterpolation(float input) {
        // Scales the input by the total duration and rounds to the nearest unit.
        int elapsed = (int)(input * (float)this.totalDuration + 0.5F);
        int frameNr = 0;

        int[] frameDurations = this.frameDurations;
        // Subtracts whole frame durations until the remainder falls inside a frame. For example,
        // with durations 100 and 300 and an input of 0.5, elapsed is 200, and the loop stops at
        // frame 1 with 100 left.
        for(int frameCount = this.frameCount; frameNr < frameCount; ++frameNr) {
            int frameDuration = frameDurations[frameNr];
            if (elapsed < frameDuration) {
                break;
            }

            elapsed = elapsed - frameDuration;
        }
        float frameElapsed = frameNr < frameCount ? (float)elapsed / (float)this.totalDuration : 0.0F;

        // In the example this gives 1/2 + 100/400 = 0.75. An input of 1 runs past the last frame,
        // so frameElapsed is 0 and the result is 1.
        return (float)frameNr / (float)frameCount + frameElapsed;
    }
}
