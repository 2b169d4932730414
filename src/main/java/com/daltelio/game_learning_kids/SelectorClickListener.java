package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.view.View;

import com.daltelio.game_learning_kids.shapes.ShapeChickenActivity;

/**
 * Click handler chosen by kind. Kind 13 is the replay button of the chicken game's game-over
 * dialog (target the ShapeChickenActivity, extra the dialog); any other kind dismisses the dialog
 * in extra and finishes the activity in target.
 */
public final class SelectorClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SelectorClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 13: {
                ShapeChickenActivity activity = (ShapeChickenActivity) target;
                activity.soundPlayer.play(R.raw.click);
                ((Dialog) extra).dismiss();
                activity.eggsCracked = 0;
                activity.progressA = 0;
                activity.progressB = 0;
                activity.progressC = 0;
                activity.resetScene();
                return;
            }
            default:
                ((Dialog) extra).dismiss();
                ((android.app.Activity) target).finish();
                return;
        }
    }
}
