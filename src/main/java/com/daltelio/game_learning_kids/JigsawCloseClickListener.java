package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;

/**
 * Click on the jigsaw screen's dialogs; the action is ClickRouter's for the same kind (18 closes
 * the dialog's screen with a click sound, like Back).
 */
public final class JigsawCloseClickListener implements View.OnClickListener {
    public final ClickRouter router;

    public JigsawCloseClickListener(JigsawPuzzleActivity activity, int kind) {
        this.router = new ClickRouter(activity, kind);
    }

    @Override
    public final void onClick(View view) {
        router.onClick(view);
    }
}
