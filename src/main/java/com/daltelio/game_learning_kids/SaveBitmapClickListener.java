/*
 * Click handler for a dialog in the tracing activity: mode 0 plays a click, closes the dialog and
 * saves an image that layers the traced drawing over the background picture, while every other
 * mode only plays the click and closes the dialog.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;

public final class SaveBitmapClickListener implements View.OnClickListener {
    public final int mode;
    public final TracingDraw2Activity activity;
    public final Dialog dialog;

    public SaveBitmapClickListener(TracingDraw2Activity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        TracingDraw2Activity activity = this.activity;
        switch (mode) {
            case 0 -> {
                activity.soundEffects.play(R.raw.click);
                dialog.dismiss();

                try {
                    System.err.println("saveBitmap 1::");
                    System.err.println("saveBitmap 2::" + activity.storagePermitted);
                    System.err.println("saveBitmap 3::");

                    // The drawing cache must be on before getDrawingCache returns the trace
                    // bitmap; it is destroyed again once the merged image is saved.
                    activity.traceView.setDrawingCacheEnabled(true);
                    Drawable backgroundDrawable = activity.backgroundImage.getDrawable();
                    // Assumes the background image holds a BitmapDrawable; any other drawable
                    // throws ClassCastException, which the catch below logs.
                    Bitmap backgroundBitmap = ((BitmapDrawable) backgroundDrawable).getBitmap();
                    Bitmap traceBitmap = activity.traceView.getDrawingCache();

                    Bitmap combinedBitmap = TracingDraw2Activity.mergeBitmaps(backgroundBitmap, traceBitmap);

                    System.err.println("saveBitmap 4::");
                    activity.getContentResolver();

                    // The camera_click sound plays only after saveBitmap returns without throwing.
                    ImmersiveModeHelper.saveBitmap(activity, combinedBitmap);

                    System.err.println("saveBitmap 5::");
                    activity.soundEffects.play(R.raw.camera_click);

                    activity.getWindow().getDecorView().setSystemUiVisibility(7686);

                    System.err.println("saveBitmap 5::");
                    activity.traceView.destroyDrawingCache();

                } catch (Exception ex) {
                    // Any failure during capture or save is only logged; the dialog was already
                    // dismissed before the try.
                    ex.printStackTrace();
                }
            }
            default -> {
                activity.soundEffects.play(R.raw.click);
                dialog.dismiss();
            }
        }
    }
}
