/*
 * Runs one of several timed steps of a card-reveal round, picked by the caseId fixed at
 * construction, so one class can be posted to a handler for many delayed actions. Every step works
 * on the shared target controller: animating the hint hand, hiding all slots and options,
 * replaying a prompt and forwarding the answer to the game callback, rebuilding the board, or
 * popping one option into view. Sounds are skipped while the controller's paused flag is set, but
 * the visual change still happens.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.TranslateAnimation;

public final class AnimationRunnable implements Runnable {
    /**
     * Selects the step in run(): 0 to 5 pick a named case, and any other value falls to default
     * and reveals option3.
     */
    public final int caseId;
    public final CardRevealController target;

    public AnimationRunnable(CardRevealController memoryMatchActivity, int i) {
        this.caseId = i;
        this.target = memoryMatchActivity;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        CardRevealController memoryMatchActivity = this.target;
        switch (caseId) {
            case 0:
                // The hint only appears while the controller is at stage 0; at any later stage
                // this step does nothing.
                if (memoryMatchActivity.stage == 0) {
                    memoryMatchActivity.hintHand.setVisibility(View.VISIBLE);
                    // Moves the hand from its place to 280 pixels lower along the y axis, with no
                    // horizontal movement.
                    TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 280.0f);
                    AnimationHelper2.configure(animation, 1000L, -1, -1);
                    memoryMatchActivity.hintHand.startAnimation(animation);
                    // The listener is attached after startAnimation, with id 3 telling
                    // ImageSwitchAnimationListener which reaction to run.
                    animation.setAnimationListener(new ImageSwitchAnimationListener(memoryMatchActivity, 3));
                    // A follow-up step (id 23) is queued 600 ms later, before the 1000 ms passed
                    // to configure for the animation.
                    memoryMatchActivity.handler.postDelayed(new ActionRunnable(this, 23), 600L);
                    return;
                }
                return;
            case 1:
                // Value 4 is View.INVISIBLE, so the seven slots and three options are hidden but keep their layout
                // space.
                memoryMatchActivity.slot1.setVisibility(View.INVISIBLE);
                memoryMatchActivity.slot2.setVisibility(View.INVISIBLE);
                memoryMatchActivity.slot3.setVisibility(View.INVISIBLE);
                memoryMatchActivity.slot4.setVisibility(View.INVISIBLE);
                memoryMatchActivity.slot5.setVisibility(View.INVISIBLE);
                memoryMatchActivity.slot6.setVisibility(View.INVISIBLE);
                memoryMatchActivity.slot7.setVisibility(View.INVISIBLE);
                memoryMatchActivity.option1.setVisibility(View.INVISIBLE);
                memoryMatchActivity.option2.setVisibility(View.INVISIBLE);
                memoryMatchActivity.option3.setVisibility(View.INVISIBLE);
                return;
            case 2:
                if (!memoryMatchActivity.paused) {
                    memoryMatchActivity.soundPlayer.play(R.raw.one_more_time);
                }
                // Only answers 1 and 2 reach the callback: 1 calls onStart2 and 2 calls onPause2;
                // any other value, or a null gameCallback, ends the step after the sound.
                int i = memoryMatchActivity.answer;
                if (i == 1) {
                    GameCallback gameCallback = memoryMatchActivity.gameCallback;
                    if (gameCallback != null) {
                        gameCallback.onStart2();
                        return;
                    }
                    return;
                } else if (i == 2) {
                    GameCallback gameCallback2 = memoryMatchActivity.gameCallback;
                    if (gameCallback2 != null) {
                        gameCallback2.onPause2();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 3:
                memoryMatchActivity.setupBoard();
                return;
            // Delegates entirely to setupBoard, so the board is rebuilt whenever this step runs.
            case 4:
                // Stopping the current sound first keeps a new pop from overlapping the previous
                // one; cases 5 and default do the same before showing their option.
                memoryMatchActivity.soundPlayer.stop();
                if (!memoryMatchActivity.paused) {
                    memoryMatchActivity.soundPlayer.play(R.raw.wordpop);
                }
                memoryMatchActivity.option1.setVisibility(View.VISIBLE);
                return;
            case 5:
                memoryMatchActivity.soundPlayer.stop();
                if (!memoryMatchActivity.paused) {
                    memoryMatchActivity.soundPlayer.play(R.raw.wordpop);
                }
                memoryMatchActivity.option2.setVisibility(View.VISIBLE);
                return;
            // Catches 6 and any unknown id; for example caseId 9 still stops the sound, plays the
            // pop and shows option3.
            default:
                memoryMatchActivity.soundPlayer.stop();
                if (!memoryMatchActivity.paused) {
                    memoryMatchActivity.soundPlayer.play(R.raw.wordpop);
                }
                memoryMatchActivity.option3.setVisibility(View.VISIBLE);
                return;
        }
    }
}
