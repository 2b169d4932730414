package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.pixelart.PixelDarwingActivity;

/**
 * The two buttons of the well-done dialog (dialog_diff_game_over). Kind 0, close: the dialog goes
 * and the screen is left. Kind 1, replay: the dialog goes and the game starts over (the pixel
 * drawing empties its grid; a drag game, given as its drag listener, is opened afresh).
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Object owner;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(Object owner, Dialog dialog, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) (this.owner instanceof GameDragListener ? ((GameDragListener) this.owner).host : this.owner);
        SoundPlayer.getInstance(activity).play(R.raw.click);
        this.dialog.dismiss();
        if (this.kind == 0) {
            activity.onBackPressed();
        } else if (activity instanceof PixelDarwingActivity) {
            ((PixelDarwingActivity) activity).resetCanvas();
        } else {
            activity.finish();
            activity.startActivity(new Intent(activity, activity.getClass()));
        }
    }
}
