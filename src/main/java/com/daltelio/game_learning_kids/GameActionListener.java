/*
 * Handles two events for the greater-than/less-than game: invoke resets the round to a blank
 * start, and onExit closes the screen with a slide-out animation.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;

public final class GameActionListener implements Action2, ExitListener {
    public final GreaterThanLessThanActivity activity;

    public GameActionListener(GreaterThanLessThanActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the balloons, both numbers, the match tag, the three frames and the drag hint, and
     * sets every counter and the toggle back to zero or false, then queues step 6 on the
     * activity's UI handler to run 2000 ms later.
     */
    @Override
    public final void invoke() {
        this.activity.colorTheme = 0;
        this.activity.balloonContainer.setVisibility(View.GONE);
        this.activity.leftNum.setVisibility(View.INVISIBLE);
        this.activity.rightNum.setVisibility(View.INVISIBLE);
        this.activity.matchTag.setVisibility(View.INVISIBLE);
        this.activity.framLeftOne.setVisibility(View.INVISIBLE);
        this.activity.framRightOne.setVisibility(View.INVISIBLE);
        this.activity.framMidOne.setVisibility(View.INVISIBLE);
        this.activity.hintDragHand.setVisibility(View.INVISIBLE);
        this.activity.score = 0;
        this.activity.spokenNumber = 0;
        this.activity.orangeNumber = 0;
        this.activity.redNumber = 0;
        this.activity.greaterThanCount = 0;
        this.activity.lessThanCount = 0;
        this.activity.sequenceToggle = false;
        this.activity.uiHandler.postDelayed(new DelayedStepRunnable(this.activity, 6), 2000);
    }

    @Override
    public final void onExit() {
        int i = GreaterThanLessThanActivity.ZERO;
        // Passing 0 as the enter animation means only the leaving screen slides out to the left.
        this.activity.finish();
        this.activity.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
