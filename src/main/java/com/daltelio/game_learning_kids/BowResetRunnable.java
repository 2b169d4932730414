/*
 * When run, hides one of three right-hand views in the bow game's activity. If the activity's
 * exitPending flag is set, it also swaps the matching second-player bow image to arr_bow3 and
 * passes a bow state of 4, 5 or 6 to the game view. The step fixed at construction picks which
 * hand, bow and state are used, so several instances can be posted to run at different times.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import com.daltelio.game_learning_kids.games.arrowNballoon.ArrowBalloonActivity;

public final class BowResetRunnable implements Runnable {
    /**
     * Hand selector: 0 is the first hand, 1 the second, and any other value, negatives included,
     * the third.
     */
    public final int step;

    public final ArrowBalloonBowTask holder;

    public BowResetRunnable(ArrowBalloonBowTask task, int step) {
        this.step = step;
        this.holder = task;
    }

    @Override
    public final void run() {
        // For example, step 1 hides rightHandTwo, and only when exitPending is true sets
        // player2Bow2 to arr_bow3 and the bow state to 5.
        switch (step) {
            case 0: {
                ArrowBalloonBowTask task = this.holder;
                task.activity.rightHandOne.setVisibility(View.GONE);
                ArrowBalloonActivity target = task.activity;
                // The hand is always hidden, but the bow image and game-view state change only on
                // this flag.
                if (target.exitPending) {
                    target.player2Bow1.setImageResource(R.drawable.arr_bow3);
                    task.activity.gameView.setBowState(4);
                }
                break;
            }
            case 1: {
                ArrowBalloonBowTask task = this.holder;
                task.activity.rightHandTwo.setVisibility(View.GONE);
                ArrowBalloonActivity target = task.activity;
                if (target.exitPending) {
                    target.player2Bow2.setImageResource(R.drawable.arr_bow3);
                    task.activity.gameView.setBowState(5);
                }
                break;
            }
            default: {
                ArrowBalloonBowTask task = this.holder;
                task.activity.rightHandThree.setVisibility(View.GONE);
                ArrowBalloonActivity target = task.activity;
                if (target.exitPending) {
                    target.player2Bow3.setImageResource(R.drawable.arr_bow3);
                    task.activity.gameView.setBowState(6);
                }
                break;
            }
        }
    }
}
