package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.numbers.connectdots.ConnectDotsActivity;

/**
 * Kinds 0 and 1: the odd-one-out dialogs (times up, last level) bounce in with their two buttons
 * unclickable; when the bounce ends both buttons become clickable. Kind 2 (connect the dots): the
 * pop-in of grid image index of count; when the last one has popped in, the first card is shown.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final View first;
    public final View second;
    public final ConnectDotsActivity dotsActivity;
    public final int index;
    public final int count;
    public final int kind;

    public AnimationEndListener(View first, View second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.dotsActivity = null;
        this.index = 0;
        this.count = 0;
    }

    public AnimationEndListener(ConnectDotsActivity activity, int index, int count) {
        this.dotsActivity = activity;
        this.index = index;
        this.count = count;
        this.kind = 2;
        this.first = null;
        this.second = null;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
            case 1:
                first.setClickable(true);
                second.setClickable(true);
                return;
            default:
                if (index == count - 1) {
                    dotsActivity.showNextCard();
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
