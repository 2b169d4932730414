/*
 * Plays sounds and schedules follow-up actions around animations in NumBalancingActivity, with the
 * behavior chosen by the kind given at construction. For kind 0, the animation's start plays a
 * greeting on the first round or a randomly chosen prompt on later rounds. Its end then posts an
 * ActivityActionRunnable with action 8 to the activity's delay handler. Kind 1 only plays a boing
 * sound at start, and any other kind does nothing.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.numbers.NumBalancingActivity;

public final class BalancingAnimationListener implements Animation.AnimationListener {

    public final NumBalancingActivity activity;
    public final int kind;

    public BalancingAnimationListener(NumBalancingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            // Posted with a 1000 ms delay, so the next action starts one second after the
            // animation ends.
            case 0: activity.delayHandler.postDelayed(new ActivityActionRunnable(this, 8), 1000); break;
            default: {}
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {
        SoundPlayer player;

        switch (kind) {
            case 0:
                // A roundsCompleted of zero marks the first round, which gets the greeting instead
                // of a retry prompt.
                if (activity.roundsCompleted == 0) {
                    activity.soundManager.play(R.raw.boy_hi);
                } else {
                    // Values 1 and 3 play the same clip and 2 plays the other one; any other value
                    // plays nothing.
                    int soundChoice = RandomUtil.randomInRange(3, 1);
                    switch (soundChoice) {
                        case 1: {
                            player = activity.soundManager;
                            player.play(R.raw.lets_try_another_one);
                            return;
                        }
                        case 2: {
                            player = activity.soundManager;
                            player.play(R.raw.now_lets_start_again);
                            return;
                        }
                        case 3: {
                            player = activity.soundManager;
                            player.play(R.raw.lets_try_another_one);
                            return;
                        }
                        default: return;
                    }
                }
                break;
            case 1: activity.soundManager.play(R.raw.random_anim_boing);
        }
    }
}
