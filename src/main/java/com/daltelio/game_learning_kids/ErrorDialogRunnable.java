/*
 * Builds and shows an AlertDialog when run, titled "Error" or "Info" by isError, with the stored
 * message. It must run on a thread that may show dialogs, and with a context that can host one.
 */
package com.daltelio.game_learning_kids;

import android.app.AlertDialog;
import android.content.Context;

public final class ErrorDialogRunnable implements Runnable {
    public final Context context;
    public final boolean isError;
    public final boolean neutralOnly;
    public final String message;

    public ErrorDialogRunnable(Context context, String message, boolean isError, boolean neutralOnly) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.neutralOnly = neutralOnly;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(this.message);
        builder.setTitle(this.isError ? "Error" : "Info");
        // neutralOnly gives a single Dismiss button. Otherwise Learn More is handled by a
        // DialogClickHandler given this runnable and 2. Buttons with a null listener just close
        // the dialog.
        if (this.neutralOnly) {
            builder.setNeutralButton("Dismiss", null);
        } else {
            builder.setPositiveButton("Learn More", new DialogClickHandler(this, 2));
            builder.setNegativeButton("Dismiss", null);
        }
        builder.create().show();
    }
}
