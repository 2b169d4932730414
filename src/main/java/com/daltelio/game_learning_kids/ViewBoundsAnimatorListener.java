/*
 * AnimatorListenerAdapter subclass that keeps the ViewBounds passed to its constructor in a
 * private field.
 */
package com.daltelio.game_learning_kids;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {

    private ViewBounds mViewBounds;

    public ViewBoundsAnimatorListener(ViewBounds mViewBounds) {
        this.mViewBounds = mViewBounds;
    }
}
