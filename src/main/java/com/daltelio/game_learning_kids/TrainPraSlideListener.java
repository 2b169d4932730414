/*
 * Drives the train practice screen's slide animations from animator end callbacks, chosen by the
 * phase given at construction. Phase 0 makes the layout visible and slides it 3000 px right over
 * three seconds, then hands off to a TrainPraAnimationListener. Any other phase slides the layout
 * 2700 px left over three seconds, then passes itself to an ActivityAnimationListener with code
 * 27. Start callbacks do nothing beyond the adapter default.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.mathmatic.MathTrainPra.TrainPraActivity;

public final class TrainPraSlideListener extends AnimatorListenerAdapter {
    public final int phase;
    public final TrainPraActivity activity;
    public final ConstraintLayout layout;

    public TrainPraSlideListener(TrainPraActivity trainPraActivity, ConstraintLayout constraintLayout, int n) {
        super();
        this.phase = n;
        this.activity = trainPraActivity;
        this.layout = constraintLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int n = this.phase;
        ConstraintLayout constraintLayout = this.layout;

        switch (n) {
            case 0: {
                TrainPraActivity trainPraActivity = this.activity;
                trainPraActivity.getClass();
                Animation animation = new TranslateAnimation(0.0f, 3000.0f, 0.0f, 0.0f);
                animation.setDuration(3000L);

                // The layout is made visible before the slide starts.
                constraintLayout.setVisibility(View.VISIBLE);
                constraintLayout.startAnimation(animation);
                // The listener is set after starting; it still receives the end callback because
                // the animation runs on later frames.
                animation.setAnimationListener(new TrainPraAnimationListener(trainPraActivity, 0));

                break;
            }
            default: {
                Animation animation2 = new TranslateAnimation(0.0f, -2700.0f, 0.0f, 0.0f);
                animation2.setDuration(3000L);

                constraintLayout.startAnimation(animation2);
                // This listener is passed on, so the follow-up handler can use its activity and
                // layout.
                animation2.setAnimationListener(new ActivityAnimationListener(this, 27));

                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int n = this.phase;

        // Both branches call only the adapter default, so every phase starts the same way.
        switch (n) {
            default: {
                super.onAnimationStart(animator);

                break;
            }
            case 1: {
                super.onAnimationStart(animator);

                break;
            }
        }
    }

}
