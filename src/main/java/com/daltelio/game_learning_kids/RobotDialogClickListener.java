/*
 * Click listener for the robot shape game's dialog, fixed to one action by its mode. Mode 0
 * replays the game: it plays a click, dismisses the dialog, zeroes the activity's mode, slot and
 * shuffle indexes and rebuilds the scene. Any other mode moves on to the rocket shape game.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.shapes.ShapeRobotActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;

public final class RobotDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ShapeRobotActivity activity;
    public final Dialog dialog;

    public RobotDialogClickListener(ShapeRobotActivity shapeRobotActivity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = shapeRobotActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        ShapeRobotActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.soundManager.play(R.raw.click);
                dialog.dismiss();
                activity.mode = 0;
                activity.slotIndex = 0;
                activity.shuffleIndex = 0;
                activity.resetScene();
                return;
            default:
                // The dialog is dismissed before the activity finishes, so its window is not left
                // attached to a finishing activity; the rocket screen starts before this one
                // finishes.
                dialog.dismiss();
                activity.soundManager.play(R.raw.click);
                Intent intent = new Intent(activity, ShapeRocketActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
        }
    }
}
