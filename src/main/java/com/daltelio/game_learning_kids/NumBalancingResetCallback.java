/*
 * Resets a round of the number-balancing game and handles exit by acting directly on public fields
 * of the NumBalancingActivity it holds.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.numbers.NumBalancingActivity;

/**
 * Resets the balancing game back to level selection: hides views, clears
 * animations and resets game state. Also closes the activity on exit.
 */
public final class NumBalancingResetCallback implements Action2, ExitListener {
    /**
     * Activity whose views and counters both methods change; its views must already be bound
     * before either method runs.
     */
    public final NumBalancingActivity activity;

    @Override
    public final void invoke() {
        NumBalancingActivity activity = this.activity;
        activity.balloonContainer.setVisibility(View.INVISIBLE);
        // The rounds, progress, target and packet counters go back to zero, so the next level
        // starts from an empty state.
        activity.roundsCompleted = 0;
        activity.box1Progress = 0;
        activity.box2Progress = 0;
        activity.box1Target = 0;
        activity.box2Target = 0;
        activity.visiblePacketCount = 0;
        // Each view's animation is cleared before it is hidden, so no running animation keeps
        // acting on a view that should be gone.
        activity.animal1View.clearAnimation();
        activity.animal2View.clearAnimation();
        activity.box1Layout.clearAnimation();
        activity.box2Layout.clearAnimation();
        activity.packetLayout.clearAnimation();
        activity.animal1View.setVisibility(View.INVISIBLE);
        activity.animal2View.setVisibility(View.INVISIBLE);
        activity.box1Layout.setVisibility(View.INVISIBLE);
        activity.box2Layout.setVisibility(View.INVISIBLE);
        activity.packetLayout.setVisibility(View.INVISIBLE);
        activity.blueHighlight.clearAnimation();
        activity.redHighlight.clearAnimation();
        activity.blueHighlight.setVisibility(View.INVISIBLE);
        activity.redHighlight.setVisibility(View.INVISIBLE);
        activity.packetLayout.setVisibility(View.INVISIBLE);
        activity.hintHand.setVisibility(View.INVISIBLE);
        // All five stars go back to the blank image.
        activity.star1.setImageResource(R.drawable.star_blank);
        activity.star2.setImageResource(R.drawable.star_blank);
        activity.star3.setImageResource(R.drawable.star_blank);
        activity.star4.setImageResource(R.drawable.star_blank);
        activity.star5.setImageResource(R.drawable.star_blank);
        // Level selection is shown last, only after all state above has been reset.
        activity.showLevelSelect();
    }

    @Override
    public final void onExit() {
        int ignored = NumBalancingActivity.DEFAULT_VALUE;
        NumBalancingActivity activity = this.activity;
        activity.finish();
        // Called after finish: 0 means no enter animation, and the closing screen slides out to
        // the left.
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    public NumBalancingResetCallback(NumBalancingActivity activity) {
        this.activity = activity;
    }
}
