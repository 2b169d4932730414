/*
 * Animation listener that changes an ImageView's visibility around an animation according to mode.
 * Mode 0 hides the view when the animation ends, any other mode shows it when the animation
 * starts, and repeats are ignored.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class VisibilityAnimationListener2 implements Animation.AnimationListener {
   public final int mode;
   public final ImageView view;

   public VisibilityAnimationListener2(ImageView view, int mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      switch (this.mode) {
         case 0:
            // INVISIBLE keeps the view's layout space.
            this.view.setVisibility(View.INVISIBLE);
         default:
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      switch (this.mode) {
         case 0:
            break;
         default:
            // Any mode other than 0 makes the view visible as the animation starts, so the view is
            // shown while it runs.
            this.view.setVisibility(View.VISIBLE);
      }
   }
}
