package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.view.View;

import com.daltelio.game_learning_kids.environment.EggCrackGame;

/**
 * The egg game's replay button on its end dialog (kind 0): GameClickListener's kind 0 clears the
 * collected items, starts a new game and closes the dialog, so the click is handed to it.
 */
public final class ReplayClickListener implements View.OnClickListener {
    public final GameClickListener listener;

    public ReplayClickListener(EggCrackGame game, Dialog dialog, View button, int kind) {
        this.listener = new GameClickListener(game, dialog, button, kind);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
