package com.daltelio.game_learning_kids;

import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.puzzles.LostObjectPeekaboo;

/**
 * A delayed step that acts on one or two views, drawables or animations of a game screen; kind
 * picks the step. It is ImageRunnable under another name, so the steps are ImageRunnable's.
 */
public final class ViewActionRunnable implements Runnable {
    public final ImageRunnable step;

    public ViewActionRunnable(Object target, Object first, Object second, int kind) {
        this.step = new ImageRunnable(target, first, second, kind);
    }

    /** Slides the layout off with the animation (the peekaboo board leaving). */
    public ViewActionRunnable(LostObjectPeekaboo peekaboo, ConstraintLayout layout, TranslateAnimation animation) {
        this.step = new ImageRunnable(peekaboo, layout, animation);
    }

    @Override
    public final void run() {
        step.run();
    }
}
