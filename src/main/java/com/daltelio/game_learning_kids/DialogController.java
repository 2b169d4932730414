package com.daltelio.game_learning_kids;

import android.app.Dialog;

/**
 * Owns a dialog while it shows. onDismiss records the dismissal once and forgets the dialog.
 */
public class DialogController {
    public Dialog dialog;
    public boolean dismissed;

    public void onDismiss(Dialog dismissedDialog) {
        if (!dismissed && dismissedDialog == dialog) {
            dismissed = true;
            dialog = null;
        }
    }
}
