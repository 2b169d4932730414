package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.DialogInterface;

/** Forwards a dismissal to the owning {@link DialogController} while its dialog is set. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  public final DialogController owner;

  public DialogDismissListener(DialogController popupMenu) {
    owner = popupMenu;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    DialogController popup = owner;
    Dialog popupDialog = popup.dialog;
    if (popupDialog != null) {
      popup.onDismiss(popupDialog);
    }
  }
}
