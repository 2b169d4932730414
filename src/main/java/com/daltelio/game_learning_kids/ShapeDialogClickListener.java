/*
 * Click handler for a dialog shown in ShapeCarActivity: mode 0 replays the car game from a zeroed
 * score, and any other mode moves on to ShapeRobotActivity.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.shapes.ShapeCarActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRobotActivity;

public final class ShapeDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;
    public final ShapeCarActivity activity;

    public ShapeDialogClickListener(ShapeCarActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        ShapeCarActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.soundManager.play(R.raw.click);
                dialog.dismiss();
                // Score and car2Count are cleared before resetRound runs, so the new round starts
                // from zero.
                activity.score = 0;
                activity.car2Count = 0;
                activity.resetRound();
                break;
            default:
                dialog.dismiss();
                activity.soundManager.play(R.raw.click);
                activity.startActivity(new Intent(activity, ShapeRobotActivity.class));
                // Finishing after starting the robot activity removes the car activity from the
                // back stack.
                activity.finish();
                break;
        }
    }
}
