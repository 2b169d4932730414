package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Moves an image horizontally from 500 px off one screen edge to 500 px past the other, taking a
 * duration picked at random from three GameConfig2 stage values. The three-argument form fills the
 * ball fields and flies left to right. The four-argument form fills the reverse fields and flies
 * right to left. Each form attaches update and end listeners tagged 0 or 1 so they know which
 * direction they belong to.
 */
public final class ImageFlyAnimator extends ConstraintHolder {
    public ImageView ballView;
    public ValueAnimator animator;

    /**
     * Holds the three stage durations; pickDuration reorders this list in place on every call.
     */
    public final ArrayList durations;
    public ImageView reverseView;
    public ValueAnimator reverseAnimator;

    public ImageFlyAnimator(final int screenWidth, ImageView ballView, ConstraintLayout ballLayout) {
        this.ballView = ballView;
        this.ballLayout = ballLayout;
        new Handler();
        ArrayList durations = new ArrayList();
        this.durations = durations;
        durations.add(GameConfig2.stage1Millis);
        durations.add(GameConfig2.stage2Millis);
        durations.add(GameConfig2.stage3Millis);
        // With a screenWidth of 1080, the value runs from -500 to 1580.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-500f, screenWidth + 500f);
        this.animator = valueAnimator;
        valueAnimator.setDuration(pickDuration());
        this.animator.start();
        this.animator.addUpdateListener(new FlyUpdateListener(this, 0));
        this.animator.addListener(new FlyEndListener(this, 0));
    }

    /**
     * The int argument is never read; it only selects this right-to-left overload.
     */
    public ImageFlyAnimator(final int screenWidth, ImageView ballView, ConstraintLayout ballLayout, int ignored) {
        this.reverseView = ballView;
        this.reverseLayout = ballLayout;
        ArrayList durations = new ArrayList();
        this.durations = durations;
        durations.add(GameConfig2.stage1Millis);
        durations.add(GameConfig2.stage2Millis);
        durations.add(GameConfig2.stage3Millis);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(screenWidth + 500f, -500f);
        this.reverseAnimator = valueAnimator;
        valueAnimator.setDuration(pickDuration());
        this.reverseAnimator.start();
        this.reverseAnimator.addUpdateListener(new FlyUpdateListener(this, 1));
        this.reverseAnimator.addListener(new FlyEndListener(this, 1));
    }

    /**
     * Shuffles the list and returns its first element, so each of the three stage values is
     * equally likely; the chosen value is also logged. It expects Integer entries.
     */
    public final int pickDuration() {
        ArrayList durations = this.durations;
        Collections.shuffle(durations);
        Log.e("DURATION", "" + durations.get(0));
        return ((Integer) durations.get(0)).intValue();
    }
}
