/*
 * Handles a click on a JigsawPuzzleActivity dialog button: it plays the click sound, loads the
 * level that JigsawPuzzleActivity.nextLevel() returns and dismisses the dialog. Both branches of
 * the mode switch do the same, so every mode gives this outcome.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.view.View;

import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;

public final class JigsawDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final JigsawPuzzleActivity activity;
    public final Dialog dialog;

    public JigsawDialogClickListener(JigsawPuzzleActivity jigsawPuzzleActivity, Dialog dialog, int i) {
        this.mode = i;
        this.activity = jigsawPuzzleActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        JigsawPuzzleActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.soundManager.play(R.raw.click);
                // The next level is loaded before the dialog is dismissed, so it is set up while
                // the dialog still shows.
                activity.loadLevel(JigsawPuzzleActivity.nextLevel());
                dialog.dismiss();
                return;
            default:
                activity.soundManager.play(R.raw.click);
                activity.loadLevel(JigsawPuzzleActivity.nextLevel());
                dialog.dismiss();
                return;
        }
    }
}
