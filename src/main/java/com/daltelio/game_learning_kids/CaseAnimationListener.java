package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

/**
 * The sorting puzzle's hint animation listener: it hands each callback to IndexedAnimationListener
 * with the same target and kind (9: the hint shows its shadow and re-enables the board).
 */
public final class CaseAnimationListener implements Animation.AnimationListener {
    public final IndexedAnimationListener delegate;

    public CaseAnimationListener(Object target, int kind) {
        this.delegate = new IndexedAnimationListener(target, kind);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        delegate.onAnimationStart(animation);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        delegate.onAnimationEnd(animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        delegate.onAnimationRepeat(animation);
    }
}
