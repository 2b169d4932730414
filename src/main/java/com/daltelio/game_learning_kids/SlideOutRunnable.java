/*
 * Runs one of two steps for a LionFragment round. Mode 0 plays the restart sound unless the
 * fragment is paused, then calls the helper callback that matches correctOption. Any other mode
 * slides the trolley off screen and locks all four answer images. This runnable only reads and
 * changes the fragment's fields.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class SlideOutRunnable implements Runnable {
    public final int mode;
    public final LionFragment owner;

    public SlideOutRunnable(LionFragment lionFragment, int value) {
        this.mode = value;
        this.owner = lionFragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (!owner.paused) {
                    owner.soundPlayer.playSound(R.raw.now_lets_start_again);
                }
                // Only correctOption values 1 and 2 trigger a callback. Any other value, or a null
                // helper, skips it.
                if (owner.correctOption == 1) {
                    GameCallback gameCallback1 = owner.helper;
                    if (gameCallback1 != null) {
                        gameCallback1.onResume2();
                    }
                } else if (owner.correctOption == 2) {
                    GameCallback gameCallback2 = owner.helper;
                    if (gameCallback2 != null) {
                        gameCallback2.onStart2();
                    }
                }
                break;
            default:
                View trolleyLayout = owner.trolleyLayout;
                // Moves the trolley 2500 pixels to the right with no vertical change.
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 2500.0f,
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0.0f);
                translateAnimation.setDuration(2000L);
                // setFillAfter keeps the trolley at its end position once the animation ends,
                // instead of snapping it back.
                translateAnimation.setFillAfter(true);
                trolleyLayout.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new PuzzleAnimationListener(owner, 2));
                // All four options are made unclickable so no answer can be tapped while the
                // trolley leaves.
                owner.option1Image.setClickable(false);
                owner.option2Image.setClickable(false);
                owner.option3Image.setClickable(false);
                owner.option4Image.setClickable(false);
                break;
        }
    }
}
