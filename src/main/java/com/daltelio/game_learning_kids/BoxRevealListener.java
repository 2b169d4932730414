package com.daltelio.game_learning_kids;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.alphabets.LetterSeqActivity;

/**
 * Watches a cage bar of the letter-sequence screen sliding away after a right answer. When it has
 * gone, the lion zooms with LetterSeqAnimationListener of the same box: boxes 0 to 3 then start
 * the next round, and the last box frees the lion.
 */
public final class BoxRevealListener implements Animation.AnimationListener {
    public final AnimationStepListener2 parent;
    public final int box;

    public BoxRevealListener(AnimationStepListener2 parent, int box) {
        this.parent = parent;
        this.box = box;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        LetterSeqActivity activity = parent.activity;
        Animation zoom = AnimationUtils.loadAnimation(activity, R.anim.zoom);
        zoom.setAnimationListener(new LetterSeqAnimationListener(parent, box));
        activity.lionView.startAnimation(zoom);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
