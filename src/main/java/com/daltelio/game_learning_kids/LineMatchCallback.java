package com.daltelio.game_learning_kids;

import android.app.Activity;

import com.daltelio.game_learning_kids.alphabets.AlphabetLineMatchActivity;

/**
 * Custom callback implementation for the line-matching puzzle game.
 * Delegates certain behaviors back to the hosting activity based on the puzzle state.
 *
 * Implements:
 * - BooleanCallback: Notifies on match completion
 * - ExitListener: Handles closing logic
 */
public final class LineMatchCallback implements ExitListener, BooleanCallback {

    // Reference to the hosting activity
    public final AlphabetLineMatchActivity activity;

    /**
     * Constructor for wrapping the activity reference.
     */
    public LineMatchCallback(AlphabetLineMatchActivity activity) {
        this.activity = activity;
    }

    /**
     * Called after each finished line.
     * If true, records progress, resets counters and posts the follow-up step.
     */
    @Override
    public final void onValueChanged(boolean b) {
        // Incremented on every call, true or false, so it counts finished lines rather than
        // matches.
        activity.correctCount++;

        if (b) {
            // Both counts are read here, before the reset below zeroes them.
            activity.progressRecorder.record(
                    activity.correctCount,
                    activity.totalCount,
                    activity.getString(R.string.alpha_matching),
                    false
            );

            // Reset internal tracking counters
            activity.correctCount = 0;
            activity.totalCount = 0;

            // Play clap sound and post the follow-up step after a delay
            activity.soundPlayer.play(R.raw.clap);
            // The follow-up step runs 1000 ms later through the activity's handler, after the clap
            // starts.
            activity.handler.postDelayed(new AlphabetLineMatchStep(activity, 1), 1000);
        }
    }

    /**
     * Finishes the activity and plays the exit transition animation.
     */
    @Override
    public final void onExit() {
        int i = AlphabetLineMatchActivity.UNSET_VALUE;
        Activity host = activity;
        // finish comes first, then the transition override, which applies to this close. Enter
        // animation 0 means the incoming screen does not animate.
        host.finish();
        host.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
