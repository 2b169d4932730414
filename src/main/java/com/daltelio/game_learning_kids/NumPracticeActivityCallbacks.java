/*
 * Callbacks bound to one NumPracticeActivity. onExit closes the activity with a slide-out
 * animation. invoke hides the balloon overlay, plays the tap prompt and starts a round with ten
 * newly generated numbers.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import com.daltelio.game_learning_kids.numbers.NumPracticeActivity;

public final class NumPracticeActivityCallbacks implements Action2, GameExitListener {
    public final NumPracticeActivity activity;

    public NumPracticeActivityCallbacks(NumPracticeActivity numPracticeActivity) {
        activity = numPracticeActivity;
    }

    @Override // com.daltelio.game_learning_kids.ExitListener
    public void onExit() {
        NumPracticeActivity numPracticeActivity = this.activity;
        // overridePendingTransition follows finish so the custom animation applies to this exit.
        numPracticeActivity.finish();
        // Zero means no enter animation for the screen shown next; only the exiting screen slides
        // left.
        numPracticeActivity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override // com.daltelio.game_learning_kids.Action2
    public void invoke() {
        NumPracticeActivity numPracticeActivity = this.activity;
        // The overlay also stops taking layout space.
        numPracticeActivity.balloonContainer.setVisibility(View.GONE);
        numPracticeActivity.playSoundByName("tap_numbers");
        // The numbers must be set before setupRound, which plays through them.
        numPracticeActivity.numbers = numPracticeActivity.generateNumbers(10);
        numPracticeActivity.setupRound();
    }
}
