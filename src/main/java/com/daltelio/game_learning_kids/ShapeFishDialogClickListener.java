/*
 * Click handler for a dialog in ShapeFishActivity. Mode 0 restarts the fish game in place; any
 * other mode moves on to ShapeCarActivity and closes the fish screen.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.shapes.ShapeCarActivity;
import com.daltelio.game_learning_kids.shapes.ShapeFishActivity;

public final class ShapeFishDialogClickListener implements android.view.View.OnClickListener
{
    public final int mode;
    public final ShapeFishActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view)
    {
        switch(mode)
        {
            case 0:
                activity.soundPlayer.playSound(R.raw.click);
                dialog.dismiss();
                // Score, round and attempts are zeroed before resetFishScene, so the rebuilt scene
                // counts from zero.
                activity.fishScore = 0;
                activity.round = 0;
                activity.attempts = 0;
                activity.resetFishScene();
                break;

            default:
                dialog.dismiss();
                activity.soundPlayer.playSound(R.raw.click);
                // The next activity starts before finish, so the fish screen closes only after the
                // hand-off. The sound plays after the dismiss here, the reverse of mode 0.
                activity.startActivity(new Intent(activity, ShapeCarActivity.class));
                activity.finish();
                break;
        }
    }

    public ShapeFishDialogClickListener(ShapeFishActivity activity, Dialog dialog, int mode)
    {
        super();
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }
}
