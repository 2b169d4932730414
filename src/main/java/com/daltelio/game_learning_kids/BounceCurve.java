package com.daltelio.game_learning_kids;

import android.view.animation.BounceInterpolator;

/** Bounces at the end value like a dropped ball. */
public final class BounceCurve extends BounceInterpolator {
}
