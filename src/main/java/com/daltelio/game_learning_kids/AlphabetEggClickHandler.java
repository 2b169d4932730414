package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.alphabets.AlphabetEggGameActivity;

/**
 * Listener for the egg game that resets the game or plays the exit
 * transition and schedules the activity's exit task.
 */
public final class AlphabetEggClickHandler implements ActivityEventListener, ExitListener {
    public final AlphabetEggGameActivity activity;

    public AlphabetEggClickHandler(AlphabetEggGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.resetGame();
    }

    @Override
    public void onExit() {
        // The click sound is skipped while the activity is paused.
        if (!activity.isPaused) {
            activity.soundPlayer.playSound(R.raw.button_click);
        }
        activity.overridePendingTransition(0, R.anim.slide_out_left);
        // The exit task is posted 400 ms after the slide-out transition is set.
        activity.uiHandler.postDelayed(new EggGameRunnable(activity, 5), 400);
    }
}
