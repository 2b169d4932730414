package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.daltelio.game_learning_kids.numbers.Scratch_n_CountActivity;

/**
 * The scratch-and-count answers pop in one after another: each zoom shows the option at
 * currentIndex; when it ends the next one is zoomed (ActivityRunnable step 13, which keeps the
 * options locked behind the overlay meanwhile). After the fourth the overlay goes and the options
 * can be tapped.
 */
public final class ZoomAnimationListener implements Animation.AnimationListener {
    public final Scratch_n_CountActivity activity;
    public final int kind;

    public ZoomAnimationListener(Scratch_n_CountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Scratch_n_CountActivity activity = this.activity;
        activity.optionLayouts[activity.currentIndex].setVisibility(View.VISIBLE);
        activity.soundPlayer.play(R.raw.wordpop);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Scratch_n_CountActivity activity = this.activity;
        activity.currentIndex++;
        if (activity.currentIndex < activity.optionLayouts.length) {
            activity.overlayLayout.post(new ActivityActionRunnable(this, 13));
            return;
        }
        activity.currentIndex = 0;
        activity.overlayLayout.setVisibility(View.INVISIBLE);
        for (FrameLayout option : activity.optionLayouts) {
            option.setEnabled(true);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
