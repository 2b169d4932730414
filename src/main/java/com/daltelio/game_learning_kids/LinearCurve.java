package com.daltelio.game_learning_kids;

import android.view.animation.LinearInterpolator;

/** Moves at constant speed. */
public final class LinearCurve extends LinearInterpolator {
}
