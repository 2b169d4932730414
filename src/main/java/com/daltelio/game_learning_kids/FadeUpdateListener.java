/*
 * Fades both end segments of an AnimatedBar in step with a ValueAnimator, and redraws the bar's
 * container on every update.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   public final AnimatedBar owner;

   public FadeUpdateListener(AnimatedBar owner) {
      this.owner = owner;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      AnimatedBar bar = owner;
      // The animated Float is scaled to an alpha and truncated. For example, 0.5 gives 127.
      int progressValue = (int)((Float) animator.getAnimatedValue() * 255.0f);
      bar.startSegment.setAlpha(progressValue);
      bar.endSegment.setAlpha(progressValue);
      bar.container.invalidate();
   }
}
