/*
 * Handles clicks on the coloring book's dialog buttons. Every action animates the button, plays
 * the click sound and dismisses the dialog, and the action code fixed at construction decides what
 * happens next. Clearing wipes the shared static DrawingPicture and rebuilds the picture list from
 * pattern index 0. Exiting stops the sound player and hands an ActivityExitTask to Analytics.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.view.View;

import com.daltelio.game_learning_kids.coloringbook.DrawActivityColoringBook;
import com.daltelio.game_learning_kids.coloringbook.DrawingPicture;

import java.util.ArrayList;

public final class DialogButtonClickListener implements View.OnClickListener {

    // action 0 clears the picture, 2 shows an interstitial before ActivityExitTask, the rest only close the dialog
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.animateClick(view);
                activity.soundPlayer.playSound(R.raw.click);
                dialog.dismiss();
                // The picture comes from a static field, and the activity that gets rebuilt is the
                // one the picture points to, not this.activity.
                DrawingPicture drawingPicture2 = DrawActivityColoringBook.drawingPicture;
                DrawActivityColoringBook mainActivity = drawingPicture2.activity;
                try {
                    drawingPicture2.clearPending = true;
                    drawingPicture2.redrawPending = true;
                    drawingPicture2.path = new Path();
                    drawingPicture2.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    drawingPicture2.pathList.clear();
                    // The index and pattern mode are reset before buildPatternList runs, so the
                    // rebuilt list always starts from pattern 0.
                    IntentHolder.patternIndex = 0;
                    DrawActivityColoringBook.isPatternMode = false;
                    ArrayList arrayList = mainActivity.buildPatternList(IntentHolder.patternIndex);
                    mainActivity.setupPictureList(arrayList);
                    mainActivity.resetDrawingState();
                    mainActivity.setPictureAdapter(arrayList);
                    drawingPicture2.invalidate();
                    // An existing bitmap is filled with -1 (opaque white). Without a bitmap,
                    // onSizeChanged is called with the stored canvas size as both the new and the
                    // old size.
                    if (drawingPicture2.bitmap != null) {
                        drawingPicture2.bitmap.eraseColor(-1);
                    } else {
                        drawingPicture2.onSizeChanged(IntentHolder.canvasWidth, IntentHolder.canvasHeight, IntentHolder.canvasWidth, IntentHolder.canvasHeight);
                    }
                    drawingPicture2.hasContent = false;
                    drawingPicture2.invalidate();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                activity.animateClick(view);
                activity.soundPlayer.playSound(R.raw.click);
                dialog.dismiss();
                break;
            case 2:
                activity.animateClick(view);
                activity.soundPlayer.playSound(R.raw.click);
                dialog.dismiss();
                mainActivity = activity;
                mainActivity.soundPlayer.stop();
                mainActivity.soundPlayer.playSound(R.raw.click);
                Analytics.showInterstitialAd(mainActivity, new ActivityExitTask(mainActivity, 5));
                break;
            default:
                activity.animateClick(view);
                activity.soundPlayer.playSound(R.raw.click);
                dialog.dismiss();
                break;

        }

    }

    public final DrawActivityColoringBook activity;
    public final Dialog dialog;
    public final int action;

    public DialogButtonClickListener(DrawActivityColoringBook activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }
}
