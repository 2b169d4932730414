/*
 * Supplies the fragment's dialog. One assigned to the public dialog field takes priority.
 * Otherwise a bare AlertDialog is built from the fragment's context on first use and reused on
 * later calls. Cancellation is passed to an optional listener.
 */
package com.daltelio.game_learning_kids;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogFragment extends BaseDialogFragment {
    public Dialog dialog;
    public AlertDialog dialog_instance;
    public DialogInterface.OnCancelListener onCancelListener;

    @Override
    public final Dialog getDialog() {
        Dialog result = this.dialog;
        if (result == null) {
            // Each call made while no dialog is assigned turns this flag off, even when the cached
            // AlertDialog already exists.
            this.mShowsDialog = false;
            if (this.dialog_instance == null) {
                Context context = obtainContext();
                Preconditions.checkNotNull(context);
                this.dialog_instance = new AlertDialog.Builder(context).create();
            }
            result = this.dialog_instance;
        }
        return result;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener2 = this.onCancelListener;
        if (onCancelListener2 != null) {
            onCancelListener2.onCancel(dialogInterface);
        }
    }
}
