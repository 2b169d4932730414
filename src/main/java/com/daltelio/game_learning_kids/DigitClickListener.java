package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * A key of the parent lock: kind 0 is the close button, kinds 1 to 10 type the digits 0 to 9.
 */
public final class DigitClickListener implements View.OnClickListener {
    public final ParentLockDialog lockDialog;
    public final int kind;

    public DigitClickListener(ParentLockDialog lockDialog, int kind) {
        this.lockDialog = lockDialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        lockDialog.animateClick(view);
        if (kind == 0) {
            lockDialog.dialog.dismiss();
            return;
        }
        lockDialog.enterDigit(kind - 1);
    }
}
