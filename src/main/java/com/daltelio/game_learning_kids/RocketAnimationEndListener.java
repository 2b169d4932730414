/*
 * Handles animation-end events on the rocket launch screen, with kind choosing the action. Kind 0
 * hides the launch button and kind 1 hides the battery counter. Any other kind swaps the rocket
 * layout for the outer view and starts the rocket view. Start and repeat events are ignored.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.numbers.rocket_launch.RocketLaunchingActivity;

public final class RocketAnimationEndListener implements Animation.AnimationListener {

    // selects which of the rocket screen's animations this listener reacts to
    public final int kind;
    public final RocketLaunchingActivity activity;

    public RocketAnimationEndListener(RocketLaunchingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

        @Override
        public void onAnimationStart(Animation animation) {

        }


        @Override
        public void onAnimationEnd(Animation animation) {
            switch (kind) {
                case 0:
                    // GONE also removes the view from layout, so neighbouring views can take its
                    // space.
                    activity.launchButton.setVisibility(View.GONE);
                    return;
                case 1:
                    activity.batteryCounterText.setVisibility(View.GONE);
                    return;
                default:
                    // The swap happens only when the rocket view exists and its frames have
                    // finished. Otherwise the animation end changes nothing, and the rocket layout
                    // stays shown.
                    if (activity.rocketView != null && activity.rocketView.isFrameFinished()) {
                        activity.rocketLayout.setVisibility(View.GONE);
                        activity.outerView.setVisibility(View.VISIBLE);
                        activity.rocketView.start(20);
                    }
                    return;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {


        }
    }
