/*
 * One listener class serves two dialog buttons, chosen by action. With 0, it plays a click,
 * dismisses the dialog and runs the activity's back handling. With any other value, it ends the
 * game with false, then plays the click and dismisses.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.view.View;

import com.daltelio.game_learning_kids.puzzles.WindowPuzzleActivity;

public final class WindowPuzzleDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final WindowPuzzleActivity activity;
    /**
     * 0 selects the back path; every other value selects the end-game path.
     */
    public final int action;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.mSoundManager.play(R.raw.click);
                dialog.dismiss();
                activity.onBackPressed();
                break;
            default:
                int quitCount = WindowPuzzleActivity.DEFAULT_VALUE;
                // endGame runs before the click sound and the dismissal, so it acts while the
                // dialog is still showing.
                activity.endGame(false);
                activity.mSoundManager.play(R.raw.click);
                dialog.dismiss();
        }
    }

    public WindowPuzzleDialogClickListener(WindowPuzzleActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }
}
