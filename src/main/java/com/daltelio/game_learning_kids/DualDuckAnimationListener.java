/*
 * Runs the ready-set-go countdown and the winner-popup close on the two-player duck shooting
 * screen, chosen by mode. In mode 0, each animation start shows the word and plays the sound for
 * the step held in the activity's spareInt15, and each animation end moves that step on. After the
 * third step it unlocks both aim balls and starts a two-second counter animator. Mode 1 hides the
 * winner popup and goes back to showReadyText.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity;

public final class DualDuckAnimationListener implements Animation.AnimationListener {

    public DualDuckAnimationListener(DualDuckActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation a)
    {
        // Only mode 0 reacts when an animation starts; mode 1 does nothing here.
        switch (mode) {
            case 0:
                // Shows "ready", "set" and "go" in turn, one per animation run
                int action;
                // spareInt15 holds the countdown step, 0 to 2, and only onAnimationEnd advances
                // it.
                action = activity.spareInt15;
                if (action == 0) {
                    activity.readyText.setText(activity.getString(R.string.ready));
                    if (activity.soundEnabled) {
                        activity.soundPlayer.playSound(R.raw.ready);
                        return;
                    }
                } else if (action == 1) {
                    activity.readyText.setText(activity.getString(R.string.set));
                    if (activity.soundEnabled) {
                        activity.soundPlayer.playSound(R.raw.set);
                        return;
                    }
                } else if (action == 2) {
                    activity.readyText.setText(activity.getString(R.string.go));
                    if (activity.soundEnabled) {
                        activity.soundPlayer.playSound(R.raw.go);
                        return;
                    }
                }
        }
    }


    @Override
    public final void onAnimationEnd(Animation a)
    {
        switch (mode){
            case 0:
                // This is a pre-increment, so ending step 2 gives 3, which starts play, while
                // steps 0 and 1 become 1 and 2 and go back to showReadyText.
                int action = ++activity.spareInt15;
                if (action >= 3) {
                    // Resetting to 0 makes a later countdown start again from "ready".
                    activity.spareInt15 = 0;
                    activity.readyText.setVisibility(View.GONE);
                    activity.disableLayer.setVisibility(View.GONE);
                    activity.ball1View.setImageResource(R.drawable.aim_ball);
                    activity.ball1View.setClickable(true);
                    activity.soundPlayer.playSound(R.raw.colortouch9);
                    activity.ball2View.setImageResource(R.drawable.aim_ball);
                    activity.ball2View.setClickable(true);
                    // The animator counts from 1 to 5 over 2000 ms, and the CaseAnimatorListener
                    // created with mode 3 receives its events.
                    ValueAnimator animator = ValueAnimator.ofInt(new int[]{1, 5});
                    activity.countAnimator = animator;
                    activity.countAnimator.setDuration(2000L);
                    activity.countAnimator.start();
                    activity.countAnimator.addListener(new CaseAnimatorListener(activity, 3));
                } else {
                    activity.showReadyText();
                }

                return;
            case 1:
                // Mode 1 stops the rays animation and hides the winner popup before showing the
                // countdown text again.
                activity.raysView.clearAnimation();
                activity.winnerPopup.setVisibility(View.GONE);
                activity.showReadyText();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation a) {
    }

    public final int mode;
    public final DualDuckActivity activity;
}
