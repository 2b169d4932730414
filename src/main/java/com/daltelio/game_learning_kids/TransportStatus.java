package com.daltelio.game_learning_kids;

import android.content.DialogInterface;

/**
 * The state of a dialog the app shows: cancelling the dialog (DialogCancelListener kind 0)
 * dismisses it and marks it cancelled.
 */
public final class TransportStatus {
    public final DialogInterface dialog;
    public boolean cancelled;

    public TransportStatus(DialogInterface dialog) {
        this.dialog = dialog;
    }

    public final void handleCancel() {
        this.cancelled = true;
        this.dialog.dismiss();
    }
}
