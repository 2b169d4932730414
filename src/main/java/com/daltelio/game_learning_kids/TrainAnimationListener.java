/*
 * Reacts to the end of an Animator on the train practice screen, with the mode set at construction
 * choosing the follow-up: mode 0 posts a TrainPraRunnable after 800 ms, mode 1 plays the train
 * sound unless paused, and any other mode plays a whoosh and slides the cloud layout 2500 px right
 * over 2000 ms.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.mathmatic.MathTrainPra.TrainPraActivity;

public final class TrainAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    public final TrainPraActivity activity;

    public TrainAnimationListener(TrainPraActivity trainPraActivity, int mode) {
        this.mode = mode;
        this.activity = trainPraActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animator);
                // getClass() only dereferences the activity, so a null activity throws before
                // anything is posted.
                this.activity.getClass();
                // The Handler uses the looper of the thread running this callback, so the runnable
                // runs on that thread 800 ms later.
                new Handler(Looper.myLooper()).postDelayed(new TrainPraRunnable(this.activity, 0, 5, 1), 800L);
                return;
            case 1:
                super.onAnimationEnd(animator);
                if (!this.activity.paused) {
                    this.activity.soundPlayer.playSound(R.raw.train_anim);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 2500.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(2000L);
                this.activity.soundPlayer.playSound(R.raw.whoose);
                this.activity.cloudLayout.startAnimation(translateAnimation);
                this.activity.cloudLayout.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
