package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

/**
 * Listener of the fishing game's looping hint hand: kind 0 is the hand sliding right, 1 the hand
 * sliding left. The hand loops until the next pick hides it, so its events need no action.
 */
public final class FishingHintHandListener implements Animation.AnimationListener {
    public final int kind;

    public FishingHintHandListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
