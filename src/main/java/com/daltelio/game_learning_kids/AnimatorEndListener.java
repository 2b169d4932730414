package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.mathmatic.MathLab.LabSubTraActivity;

/**
 * The index selects what runs when the animator ends: 0 schedules LabAnimationRunnable, and any
 * other value slides upperLayout off to the right.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
      public final int index;
      public final LabSubTraActivity activity;

      @Override
      public final void onAnimationEnd(Animator animation) {
        switch (index) {
          case 0:
            super.onAnimationEnd(animation);

            // Run the follow-up step after a short delay
            new Handler().postDelayed(new LabAnimationRunnable(activity, 0, 5, 1), 800);
            break;

          case 1:
            super.onAnimationEnd(animation);

            Animation slideOutToRight = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,                // fromXDelta
                Animation.ABSOLUTE, 2000f,             // toXDelta (move off to right)
                Animation.ABSOLUTE, 0f,                // fromYDelta
                Animation.ABSOLUTE, 0f);               // toYDelta
            // The layout moves 2000 absolute pixels to the right over 800 ms. fillAfter is not
            // set, so the view is not left at the end position.
            slideOutToRight.setDuration(800);

            // Ensure the view is still visible before animating it
            activity.upperLayout.setVisibility(View.VISIBLE);
            // The animation begins on the next frame, so the listener set just below still
            // receives its end.
            activity.upperLayout.startAnimation(slideOutToRight);

            // Listen for the end of the slide-out animation
            slideOutToRight.setAnimationListener(new ActivityAnimationListener(this, 22));
            break;

          // This is the same slide as case 1. Only the listener code differs (23 instead of 22),
          // and every index other than 0 or 1 lands here.
          default:
            super.onAnimationEnd(animation);

            Animation slideOutToTop = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,                // fromXDelta
                Animation.ABSOLUTE, 2000f,             // toXDelta (move off to right)
                Animation.ABSOLUTE, 0f,                // fromYDelta
                Animation.ABSOLUTE, 0f);               // toYDelta
            slideOutToTop.setDuration(800);

            // Ensure the view is still visible before animating it
            activity.upperLayout.setVisibility(View.VISIBLE);
            activity.upperLayout.startAnimation(slideOutToTop);

            // Listen for the end of the slide-out animation
            slideOutToTop.setAnimationListener(new ActivityAnimationListener(this, 23));
        }
      }

      /**
       * resId is stored as the dispatch index.
       */
      public AnimatorEndListener(LabSubTraActivity activity, int resId) {
        this.index = resId;
        this.activity = activity;
      }
    }
