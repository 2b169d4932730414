package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A fragment shown as a dialog: while mShowsDialog is set, the dialog from getDialog() is shown
 * when the fragment starts and hidden when it stops, and it reports its cancel and dismiss back
 * here.
 */
public class BaseDialogFragment extends BaseFragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public boolean mShowsDialog = true;
    public Dialog mDialog;

    public Dialog getDialog() {
        return mDialog;
    }

    /** The context the dialog is built in: the host's. */
    public Context obtainContext() {
        return getContext();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (mShowsDialog && dialog != null) {
            dialog.setOnCancelListener(this);
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    /** A dismissed dialog takes its fragment with it. */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (fragmentManager != null && added) {
            new FragmentTransaction(fragmentManager).remove(this).commit(true);
        }
    }
}
