/*
 * Runnable that stops the AnimationDrawable it was built with whenever it runs.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;

import com.daltelio.game_learning_kids.numbers.NumBalancingActivity;
import com.daltelio.game_learning_kids.numbers.WhichOnNumActivity;

public final class AnimationStopTask2 implements Runnable {

  /**
   * Stored alongside the drawable; every case of the switch in run stops the drawable in the same
   * way.
   */
  public final int index;
  public final AnimationDrawable drawable;

  public AnimationStopTask2(AnimationDrawable animationDrawable, int index) {
      this.index = index;
    this.drawable = animationDrawable;
  }

  @Override
  public final void run() {
    switch (index) {
      case 0:
        drawable.stop();
        return;
      case 1:
        drawable.stop();
        return;
      default:
        drawable.stop();
    }
  }
}
