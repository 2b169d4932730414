/*
 * Click handler for a dialog button in the crocodile shapes game. The action number fixed at
 * construction decides whether the click restarts the game or leaves for the chicken game.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.shapes.ShapeChickenActivity;
import com.daltelio.game_learning_kids.shapes.ShapeCrocodileActivity;

public final class CrocodileDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ShapeCrocodileActivity activity;
    public final Dialog dialog;

    public CrocodileDialogClickListener(ShapeCrocodileActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        ShapeCrocodileActivity activity = this.activity;
        switch (action) {
            case 0: // Restarts the game
                activity.soundPlayer.playSound(R.raw.click);
                dialog.dismiss();
                // All three counters are zeroed before resetRound is called, so the new round
                // starts with no clicks, drags or matches counted.
                activity.clickCount = 0;
                activity.dragCount = 0;
                activity.matchCount = 0;
                activity.resetRound();
                return;

            // Any action other than 0 lands here, not just 1.
            default: // Moves on to the chicken game
                dialog.dismiss();
                activity.soundPlayer.playSound(R.raw.click);
                activity.startActivity(new Intent(activity, ShapeChickenActivity.class));
                // Finishing after starting the chicken activity removes the crocodile game from
                // the back stack.
                activity.finish();
                return;
        }
    }
}
