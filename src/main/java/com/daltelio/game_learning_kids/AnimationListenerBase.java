package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * Listener of a view animation through ViewAnimatorWrapper: onHide is the start, onShow the end
 * and onSelect the cancel. Subclasses override the ones they need.
 */
public abstract class AnimationListenerBase implements ViewActionListener {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    public void onAnimationCancel() {
    }

    @Override
    public final void onHide() {
        onAnimationStart();
    }

    @Override
    public final void onShow() {
        onAnimationEnd();
    }

    @Override
    public final void onSelect(View view) {
        onAnimationCancel();
    }
}
