package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.view.View;

import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;

/**
 * Click in the puzzle-complete dialog that starts the next level; JigsawDialogClickListener does
 * the work for the same mode.
 */
public final class JigsawNextLevelClickListener implements View.OnClickListener {
    public final JigsawDialogClickListener listener;

    public JigsawNextLevelClickListener(JigsawPuzzleActivity activity, Dialog dialog, int mode) {
        this.listener = new JigsawDialogClickListener(activity, dialog, mode);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
