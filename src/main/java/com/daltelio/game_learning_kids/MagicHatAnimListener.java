package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.animals.MagicHatActivity;

/**
 * MagicHatAnimationListener under the name the wrong-pair step uses (type 2: once both hats are
 * down again, picking is allowed again); it hands each event to that listener.
 */
public final class MagicHatAnimListener implements Animation.AnimationListener {
    public final MagicHatAnimationListener listener;

    public MagicHatAnimListener(MagicHatActivity activity, int type) {
        this.listener = new MagicHatAnimationListener(activity, type);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        listener.onAnimationStart(animation);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        listener.onAnimationEnd(animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        listener.onAnimationRepeat(animation);
    }
}
