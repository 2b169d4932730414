/*
 * Reacts to animator events for SubMarActivity, choosing its action by the mode given at
 * construction. Start events only reach the superclass. In mode 0, the end of the animation makes
 * the activity the click listener of the three bubble images and shows or hides the hand hint by
 * drag count. Any other mode stops the parallax background, plays a sound unless paused, and
 * starts the looping fox Lottie animation sliding left; the end of that slide goes to an
 * ActivityAnimationListener.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import com.airbnb.lottie.LottieDrawable;

import com.daltelio.game_learning_kids.mathmatic.MathSubmar.SubMarActivity;

public final class SubMarAnimationListener extends AnimatorListenerAdapter {
    public final SubMarActivity activity;
    public final int mode;

    public SubMarAnimationListener(SubMarActivity subMarActivity, int i) {
        this.mode = i;
        this.activity = subMarActivity;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Both branches only defer to the adapter, so start events behave the same in every mode.
        switch (this.mode) {
            case 0:
                super.onAnimationStart(animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int mode = this.mode;
        SubMarActivity subMarActivity = this.activity;
        switch (mode) {
            case 0:
                // The activity itself handles clicks on all three bubbles.
                subMarActivity.bubble1Image.setOnClickListener(subMarActivity);
                subMarActivity.bubble2Image.setOnClickListener(subMarActivity);
                subMarActivity.bubble3Image.setOnClickListener(subMarActivity);
                // The hand hint shows only until the first drag attempt. After that it is stopped
                // and set to GONE.
                if (subMarActivity.dragAttempts == 0) {
                    subMarActivity.handHint.setVisibility(View.VISIBLE);
                    subMarActivity.showHand(subMarActivity.handHint);
                    return;
                }
                subMarActivity.handHint.clearAnimation();
                subMarActivity.handHint.setVisibility(View.GONE);
                return;
            // Every mode other than 0 ends up here.
            default:
                subMarActivity.parallaxView.stopScrolling();
                subMarActivity.parallaxView.clearAnimation();
                // While paused only the boing sound is skipped; the fox animation below still
                // starts.
                if (!subMarActivity.isPaused) {
                    subMarActivity.soundPlayer.play(R.raw.random_anim_boing);
                }
                subMarActivity.leoAnimation.setVisibility(View.VISIBLE);
                subMarActivity.leoAnimation.setAnimation("clean_house/fox_saead.json");
                subMarActivity.leoAnimation.playAnimation();
                // RESTART with an INFINITE repeat count loops the fox Lottie animation from its
                // start without end.
                subMarActivity.leoAnimation.setRepeatMode(LottieDrawable.RESTART);
                subMarActivity.leoAnimation.setRepeatCount(LottieDrawable.INFINITE);
                // The distance grows with storedScore: a storedScore of 100 moves the view 600
                // pixels left over 5.5 seconds.
                Animation translateAnimation = new TranslateAnimation(0.0f, -(subMarActivity.storedScore + 500), 0.0f, 0.0f);
                translateAnimation.setDuration(5500);
                // This is View.setAnimation taking an Animation object, unlike the earlier call
                // that loads a Lottie asset by path.
                subMarActivity.leoAnimation.setAnimation(translateAnimation);
                subMarActivity.leoAnimation.setFocusable(true);
                translateAnimation.setAnimationListener(new ActivityAnimationListener(this, 26));
                return;
        }
    }
}
