/*
 * Serves a WindowPuzzleActivity as two callbacks. onExit closes the activity with a slide-out-left
 * animation, and invoke hides the balloon container and starts a new round.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.view.View;

import com.daltelio.game_learning_kids.puzzles.WindowPuzzleActivity;

public final class WindowPuzzleListener implements Action2, ExitListener {
    public final WindowPuzzleActivity activity;

    @Override
    public final void onExit() {
        int startIndex = WindowPuzzleActivity.DEFAULT_VALUE;
        Activity target = activity;
        target.finish();
        // Called right after finish, so the closing screen slides out to the left and the screen
        // behind it uses no enter animation, as given by 0.
        target.overridePendingTransition(0, R.anim.slide_out_left);
    }

    public WindowPuzzleListener(WindowPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        WindowPuzzleActivity target = activity;
        // The balloon container is hidden before startRound runs, so the new round starts with it
        // out of view.
        target.balloonContainer.setVisibility(View.GONE);
        target.startRound();
    }
}
