/*
 * Handles the start and end of a train animation for FarmvsjungleActivity, with behaviour chosen
 * by mode. In mode 0, the start plays the train sound, shows both items and disables the layout
 * until the end re-enables it. In any other mode, the start hides both items and shows the layout.
 * At the end it makes the layout unclickable and posts an action after one second.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.animals.FarmvsjungleActivity;

public final class FarmvsjungleTrainListener
        implements Animation.AnimationListener {
    public final FarmvsjungleActivity activity;
    public final View targetView;
    /**
     * 0 selects the first behaviour, and any other value selects the second.
     */
    public final int mode;

    public FarmvsjungleTrainListener(FarmvsjungleActivity FarmvsjungleActivity, ConstraintLayout layout, int mode) {
        this.mode = mode;
        this.activity = FarmvsjungleActivity;
        this.targetView = layout;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0:
                this.activity.soundManager.play(R.raw.train_anim);
                this.activity.firstItem.setVisibility(View.VISIBLE);
                this.activity.secondItem.setVisibility(View.VISIBLE);
                // Disabled so it can't be used again while the train moves; onAnimationEnd in mode
                // 0 enables it again.
                this.targetView.setEnabled(false);
                return;
            default:
                this.activity.firstItem.setVisibility(View.INVISIBLE);
                this.activity.secondItem.setVisibility(View.INVISIBLE);
                this.targetView.setVisibility(View.VISIBLE);
                this.activity.soundManager.play(R.raw.train_anim);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                this.targetView.setEnabled(true);
                return;
            default:
                // Stops further taps before the delayed action runs.
                this.targetView.setClickable(false);
                ActionRunnable2 runnable = new ActionRunnable2(this, 21);
                // The handler is created on first use and reused afterwards; the no-argument
                // constructor binds it to the looper of the thread running this callback.
                if (this.activity.handler == null) {
                    this.activity.handler = new Handler();
                }
                // Runs the action built with code 21 after 1000 ms.
                this.activity.handler.postDelayed(runnable, 1000);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
