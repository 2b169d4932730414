/*
 * Handles a button in a memory-match end dialog, with the action chosen at construction. Action 0
 * sets score to 0, resets the board and closes the dialog, keeping the player in this game. Any
 * other action closes the dialog, finishes the activity and opens OddOneOutActivity.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.puzzles.MemoryMatchActivity;
import com.daltelio.game_learning_kids.puzzles.OddOneOutActivity;

public final class MemoryMatchDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final MemoryMatchActivity activity;

    public MemoryMatchDialogClickListener(MemoryMatchActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        MemoryMatchActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.score = 0;
                activity.resetBoard();
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                activity.finish();
                activity.startActivity(new Intent(activity, OddOneOutActivity.class));
                break;
        }
    }
}
