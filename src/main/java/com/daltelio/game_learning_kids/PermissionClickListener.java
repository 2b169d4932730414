/*
 * Handles clicks on the coloring book's dialog buttons, with the behaviour picked by an action
 * code. Every action animates the clicked view, plays a click sound and dismisses the dialog.
 * Action 0 also checks the storage write permission and, when the activity is marked ready, saves
 * the current drawing.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.daltelio.game_learning_kids.coloringbook.DrawActivityColoringBook;

public final class PermissionClickListener implements View.OnClickListener {
   public final int action;
   public final DrawActivityColoringBook book;
   public final Dialog dialog;

   public PermissionClickListener(DrawActivityColoringBook book, Dialog dialog, int action) {
      this.action = action;
      this.book = book;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      Dialog dialog = this.dialog;
      DrawActivityColoringBook book = this.book;
      switch (action) {
         case 0: {
            DrawActivityColoringBook current = DrawActivityColoringBook.instance;
            book.animateClick(view);
            book.soundPlayer.play(R.raw.click);
            dialog.dismiss();
            String msg;
            // Below API 23 the permission is requested through the compat helper and logged as
            // granted without being queried.
            if (Build.VERSION.SDK_INT < 23) {
               PermissionCompat.requestPermissionsCompat(
                     book,
                     new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                     1001
               );
               msg = "Permission is granted";
            } else if (book.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
               // Throws NullPointerException here if preferenceStore is null.
               book.preferenceStore.getClass();
               android.content.SharedPreferences prefs =
                     book.getSharedPreferences("name_storage_permission_never", 0);
               // A stored true selects dialog variant 2, otherwise variant 1, and a missing key
               // reads as false, so a first request shows variant 1.
               boolean never = prefs.getBoolean("key_storage_permission_never", false);
               if (never) {
                  book.showFirstTimeDialog(2);
               } else {
                  book.showFirstTimeDialog(1);
               }
               msg = "Permission is revoked";
            } else {
               // Only this branch sets isReady.
               book.isReady = true;
               msg = "Permission is granted";
            }
            Log.v("DrawActivityBook", msg);
            // In the other two branches isReady keeps whatever value it already had, so the save
            // may or may not run.
            if (book.isReady) {
               // The cache is turned on so getDrawingCache returns a bitmap, and it is destroyed
               // afterwards whether or not saving threw.
               DrawActivityColoringBook.drawingPicture.setDrawingCacheEnabled(true);
               try {
                  book.getContentResolver();
                  ActivityUtils.saveDrawing(book, DrawActivityColoringBook.drawingPicture.getDrawingCache());
                  book.soundPlayer.play(R.raw.camera_click);
               } catch (Exception e) {
                  // Any exception from saving is logged and shown as a short toast, and the camera
                  // sound is skipped.
                  Log.e("DrawActivityBook", "Saving the drawing failed", e);
                  Toast.makeText(book, "Could not save the drawing", Toast.LENGTH_SHORT).show();
               }
               DrawActivityColoringBook.drawingPicture.destroyDrawingCache();
            }
            return;
         }
         // Gives only click feedback and closes the dialog.
         case 1: {
            DrawActivityColoringBook current = DrawActivityColoringBook.instance;
            book.animateClick(view);
            book.soundPlayer.play(R.raw.click);
            dialog.dismiss();
            return;
         }
         // Same as action 1 except the sound plays before the animation.
         default: {
            book.soundPlayer.play(R.raw.click);
            book.animateClick(view);
            dialog.dismiss();
            return;
         }
      }
   }
}
