/*
 * Handles a confirm button in a dialog on the tracing screen. Both modes animate the tapped view,
 * play the click sound and dismiss the dialog; mode 0 then wipes the tracing canvas, while any
 * other mode saves the drawing.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.view.View;

import com.daltelio.game_learning_kids.tracing.DrawingPicture_Tracing;
import com.daltelio.game_learning_kids.tracing.TracingDrawActivity;

public final class DialogYesListener implements View.OnClickListener {
    public final TracingDrawActivity activity;
    public final Dialog dialog;
    public final int mode;

    public DialogYesListener(TracingDrawActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.mode == 0) {
            TracingDrawActivity drawActivity = TracingDrawActivity.instance;
            this.activity.animateClick(v);
            this.activity.soundEffects.play(R.raw.click);
            this.dialog.dismiss();
            // The view and the canvas are static fields of the tracing classes, so this clears the
            // drawing they hold now, not one reached through this.activity.
            View drawingView = TracingDrawActivity.drawingView;
            // Clear the tracing canvas and redraw the view
            DrawingPicture_Tracing.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            // Without invalidate the view keeps showing its old pixels until something else
            // redraws it.
            drawingView.invalidate();
            return;
        }
        TracingDrawActivity drawActivity2 = TracingDrawActivity.instance;
        this.activity.animateClick(v);
        this.activity.soundEffects.play(R.raw.click);
        this.dialog.dismiss();
        this.activity.saveDrawing();
    }
}
