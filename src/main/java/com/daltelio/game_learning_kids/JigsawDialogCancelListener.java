package com.daltelio.game_learning_kids;

import android.content.DialogInterface;

import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;

/**
 * Cancelling a jigsaw dialog acts like Back on the screen; DialogBackListener does the work for
 * the same mode (1 is the jigsaw screen).
 */
public final class JigsawDialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogBackListener listener;

    public JigsawDialogCancelListener(JigsawPuzzleActivity activity, int mode) {
        this.listener = new DialogBackListener(activity, mode);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        listener.onCancel(dialog);
    }
}
