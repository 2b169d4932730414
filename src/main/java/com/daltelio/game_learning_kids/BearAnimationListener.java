/*
 * Shows a hidden picture when its animation runs and, when that animation ends, starts greeting
 * animations on the activity's bear and girl images. Both are animation drawables from the same
 * activity. One second later it hands both drawables, the picture and its settings to a
 * SlideInAnimationTask on the activity's UI handler.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;

public final class BearAnimationListener implements Animation.AnimationListener {
    public final KidSudokuActivity activity;
    public final int index;
    public final ImageView imageView;
    public final boolean showBear;

    public BearAnimationListener(int index, ImageView imageView, KidSudokuActivity activity, boolean showBear) {
        this.activity = activity;
        this.imageView = imageView;
        this.showBear = showBear;
        this.index = index;
    }

    /**
     * The picture stays visible after the animation ends. The activity's bear and girl images are
     * switched to greeting resources, and the drawable of each is started. The delay lets about
     * one second of the greeting play before the slide-in task takes over.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.imageView.setVisibility(View.VISIBLE);
        KidSudokuActivity activity = this.activity;
        activity.bearImage.setImageResource(R.drawable.sudo_bear_hii);
        activity.girlImage.setImageResource(R.drawable.sudo_girref_hii);
        // The cast works only while these resources are animation-list drawables; any other
        // drawable type throws ClassCastException here.
        AnimationDrawable bearAnim = (AnimationDrawable) activity.bearImage.getDrawable();
        bearAnim.start();
        AnimationDrawable girlAnim = (AnimationDrawable) activity.girlImage.getDrawable();
        girlAnim.start();
        activity.uiHandler.postDelayed(new SlideInAnimationTask(this, bearAnim, girlAnim, this.showBear, this.imageView, this.index), 1000L);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * The picture is made visible when the animation starts, so it can be seen for the whole run
     * and not only after the end.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        this.imageView.setVisibility(View.VISIBLE);
    }
}
