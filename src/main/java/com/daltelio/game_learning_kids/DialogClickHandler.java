/*
 * Handles a dialog button click according to kind. Kind 0 stores the clicked button index in an
 * AtomicInteger target, and kind 1 calls submit() on a Presenter target. Any other kind opens a
 * fixed help-page URI through UrlLauncher.openUrl, using the context of an ErrorDialogRunnable
 * target.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object target;

  /**
   * target must have the type its kind expects, or the cast in onClick throws ClassCastException.
   */
  public DialogClickHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      case 0: {
        ((AtomicInteger) target).set(which);
        break;
      }
      case 1: {
        ((Presenter) target).submit();
        break;
      }
      default: {
        UrlLauncher launcher = ServiceRegistry.instance.urlLauncher;
        Context context = ((ErrorDialogRunnable) target).context;
        UrlLauncher.openUrl(Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"),
                context);
        break;
      }
    }
  }
}
