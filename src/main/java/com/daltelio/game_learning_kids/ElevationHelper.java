package com.daltelio.game_learning_kids;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** Defines common utilities for working with elevation across different platform API versions. */
public abstract class ElevationHelper {

  public static final int[] stateListAnimatorAttrs = new int[] {android.R.attr.stateListAnimator};

  /** Sets a state list animator to handle elevation changes. */
  public static void applyElevationStateList(View view, float liftedAppBarElevation) {
    int durationMillis =
        view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);

    StateListAnimator stateListAnimator = new StateListAnimator();
    // State sets match in insertion order and the first match wins. This liftable-but-not-lifted
    // set must precede the plain enabled set, or enabled views would always animate to the lifted
    // elevation. A negated attribute means the state must be absent.
    int[] enabledStateSet = new int[] {android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted};
    stateListAnimator.addState(
        enabledStateSet,
        ObjectAnimator.ofFloat(view, "elevation", 0f)
            .setDuration(durationMillis));
    stateListAnimator.addState(
        new int[] {android.R.attr.enabled},
        ObjectAnimator.ofFloat(view, "elevation", liftedAppBarElevation)
            .setDuration(durationMillis));
    // The empty set matches every remaining state, including disabled, and drops elevation to 0
    // with no animation.
    stateListAnimator.addState(
        new int[] {},
        ObjectAnimator.ofFloat(view, "elevation", 0f)
            .setDuration(0));

    view.setStateListAnimator(stateListAnimator);
  }

  /**
   * Creates an interpolator. This choose either an {@link android.view.animation.PathInterpolator}
   * or {@link LegacyPathInterpolator} based on the platform version.
   */
  public static Interpolator createInterpolator(float x1, float y1, float x2, float y2) {
    // Falls back to LegacyPathInterpolator below Lollipop.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return new PathInterpolator(x1, y1, x2, y2);
    }
    return new LegacyPathInterpolator(x1, y1, x2, y2);
  }
}
