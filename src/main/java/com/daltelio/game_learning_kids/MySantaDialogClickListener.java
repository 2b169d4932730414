/*
 * Handles clicks on a MySantaActivity dialog, with caseIdentifier picking the action. Value 0
 * restarts play in place: it resets the round count, starts a new round and dismisses the dialog.
 * Any other value dismisses the dialog, finishes the activity and opens PixelPuzzleActivity.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.puzzles.MySantaActivity;
import com.daltelio.game_learning_kids.puzzles.PixelPuzzleActivity;

public final class MySantaDialogClickListener implements View.OnClickListener {
    public final int caseIdentifier;
    public final Dialog dialog;
    public final MySantaActivity activity;


    @Override
    public final void onClick(View view) {
        switch (this.caseIdentifier) {
            case 0:
                // The count is reset before startRound is called, so the new round starts with a
                // round count of zero.
                activity.roundCount = 0;
                activity.startRound();
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                // finish only marks the activity to close, so it still serves as the Intent's
                // context and can start the next screen on the following lines.
                activity.finish();
                Intent intent = new Intent(activity, PixelPuzzleActivity.class);
                activity.startActivity(intent);
        }
    }

    public MySantaDialogClickListener(MySantaActivity activity, Dialog dialog, int i) {
        this.caseIdentifier = i;
        this.activity = activity;
        this.dialog = dialog;
    }
}
