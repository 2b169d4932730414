/*
 * Shuffles a list when an animation starts and shows a layout when it ends, with both branches of
 * each switch doing the same thing for every mode. Collections.shuffle reorders the given list in
 * place, so every holder of that list sees the new order. The layout keeps its prior visibility
 * until the animation ends.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;

public final class ShuffleAnimListener implements Animation.AnimationListener {
    public final FrameLayout layout;
    public final ArrayList items;

    public final int mode;

    public ShuffleAnimListener(FrameLayout layout, ArrayList items, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.items = items;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                layout.setVisibility(View.VISIBLE);
                break;
            default:
                layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                Collections.shuffle(items);
                break;

            default:
                Collections.shuffle(items);
                break;
        }
    }
}
