/*
 * Particle that shows the frames of an AnimationDrawable over time. The constructor sums every
 * frame duration. update then picks the bitmap of the frame that covers the time since startTime,
 * looping unless the drawable is one-shot.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

public final class FrameAnimationState extends BitmapParticle {
    public final AnimationDrawable drawable;
    public int totalDuration;

    public FrameAnimationState(AnimationDrawable animationDrawable) {
        this.drawable = animationDrawable;
        this.bitmap = ((BitmapDrawable) animationDrawable.getFrame(0)).getBitmap();
        this.totalDuration = 0;
        for (int i = 0; i < this.drawable.getNumberOfFrames(); i++) {
            this.totalDuration = this.drawable.getDuration(i) + this.totalDuration;
        }
    }

    @Override
    public final boolean update(long time) {
        boolean update = super.update(time);
        if (update) {
            long elapsed = time - this.startTime;
            long total = this.totalDuration;
            int i = 0;
            AnimationDrawable animationDrawable = this.drawable;
            // Past the total, a one-shot animation ends the particle by returning false, while a
            // looping one wraps: with a total of 300, an elapsed 350 becomes 50.
            if (elapsed > total) {
                if (animationDrawable.isOneShot()) {
                    return false;
                }
                elapsed %= total;
            }
            long frameEnd = 0;
            while (true) {
                if (i >= animationDrawable.getNumberOfFrames()) {
                    break;
                } else {
                    frameEnd += animationDrawable.getDuration(i);
                    // The first frame whose cumulative end exceeds the elapsed time wins: with
                    // durations 100, 100 and 100, an elapsed 150 selects frame 1.
                    if (frameEnd > elapsed) {
                        this.bitmap = ((BitmapDrawable) animationDrawable.getFrame(i)).getBitmap();
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        return update;
    }
}
