/*
 * Animation listener for ShapeChickenActivity, with its behaviour picked by mode. Mode 0 plays the
 * chick sound at start unless the activity is paused. Mode 1 chains the chickens: each start plays
 * a boing and shows the current chicken layout, and each end advances chickenIndex and animates
 * the next one in. After the last chicken it resets the index, makes the three full eggs clickable
 * and posts a follow-up action one second later.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.shapes.ShapeChickenActivity;

public final class ChickenAnimListener implements Animation.AnimationListener {
    /**
     * 0 or 1; any other value makes every callback do nothing.
     */
    public final int mode;
    public final ShapeChickenActivity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 1:
                ShapeChickenActivity shapeChickenActivity = this.activity;
                int i = shapeChickenActivity.chickenIndex + 1;
                shapeChickenActivity.chickenIndex = i;
                // Example: with 3 layouts, the ends at index 0 and 1 animate the next chicken,
                // while the third end reaches 3 and stops the chain.
                if (i < shapeChickenActivity.chickenLayouts.length) {
                    shapeChickenActivity.animateChickenIn();
                    return;
                }
                // Resetting to 0 keeps the index in range for the next chain, which the start
                // handler uses to pick a layout.
                shapeChickenActivity.chickenIndex = 0;
                shapeChickenActivity.eggFull1.setClickable(true);
                shapeChickenActivity.eggFull2.setClickable(true);
                shapeChickenActivity.eggFull3.setClickable(true);
                shapeChickenActivity.handler.postDelayed(new ActionRunnable(this, 27), 1000L);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int i = this.mode;
        ShapeChickenActivity shapeChickenActivity = this.activity;
        switch (i) {
            case 0:
                if (!shapeChickenActivity.isPaused) {
                    shapeChickenActivity.soundPlayer.play(R.raw.chick);
                    return;
                }
                return;
            case 1:
                shapeChickenActivity.soundPlayer.play(R.raw.random_anim_boing);
                shapeChickenActivity.chickenLayouts[shapeChickenActivity.chickenIndex].setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    public ChickenAnimListener(ShapeChickenActivity shapeChickenActivity, int i) {
        this.mode = i;
        this.activity = shapeChickenActivity;
    }
}
