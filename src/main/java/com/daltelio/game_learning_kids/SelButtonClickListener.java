/*
 * Handles clicks on the selection screen, with mode fixing each button's behaviour: two choices
 * lead to a delayed task, the other modes go back.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.mathmatic.MathMole.SelActivity;

public final class SelButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final SelActivity activity;

    /**
     * i becomes mode: 0 and 1 are the two choices, 2 goes back, any other value animates and then
     * goes back.
     */
    public SelButtonClickListener(SelActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SelActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.soundManager.play(R.raw.click);
                activity.soundManager.play(R.raw.easy);
                // Both buttons are disabled together so a second tap cannot start another choice
                // during the one-second delay.
                activity.opponentButton.setEnabled(false);
                activity.roboButton.setEnabled(false);
                activity.opponentButton.getChildAt(1).setVisibility(View.VISIBLE);
                // After 1000 ms, DelayedTask2 runs with this listener and code 27; case 1 uses 28.
                activity.mainHandler.postDelayed(new DelayedTask2(this, 27), 1000);
                break;
            case 1:
                activity.soundManager.play(R.raw.click);
                activity.soundManager.play(R.raw.hard);
                activity.opponentButton.setEnabled(false);
                activity.roboButton.setEnabled(false);
                activity.roboButton.getChildAt(1).setVisibility(View.VISIBLE);
                activity.mainHandler.postDelayed(new DelayedTask2(this, 28), 1000);
                break;
            case 2:
                activity.soundManager.play(R.raw.click);
                activity.onBackPressed();
                break;
            default:
                // Unlike case 2, animates the clicked view first and plays the click sound after
                // going back.
                activity.animateClick(view);
                activity.onBackPressed();
                activity.soundManager.play(R.raw.click);
                break;
        }
    }
}
