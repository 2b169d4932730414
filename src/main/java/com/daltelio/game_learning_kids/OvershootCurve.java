package com.daltelio.game_learning_kids;

import android.view.animation.OvershootInterpolator;

/** Runs past the end value and settles back. */
public final class OvershootCurve extends OvershootInterpolator {
}
