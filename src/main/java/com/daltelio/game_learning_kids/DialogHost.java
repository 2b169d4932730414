package com.daltelio.game_learning_kids;

import android.content.DialogInterface;

/** A dialog and the listener to tell of its dismissal (posted through DispatchTask2 kind 2). */
public final class DialogHost {
    public final DialogInterface dialog;
    public final DialogInterface.OnDismissListener listener;

    public DialogHost(DialogInterface dialog, DialogInterface.OnDismissListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }
}
