/*
 * Dialog click listener that ignores every click; the one shared INSTANCE serves any dialog.
 */
package com.daltelio.game_learning_kids;

import android.content.DialogInterface;

final public class NoOpClickListener implements DialogInterface.OnClickListener {

  public final static NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override public void onClick(DialogInterface dialog, int which) {

  }
}
