/*
 * Cancel listener that treats cancelling a dialog as a back press on the hosting activity. The
 * mode fixed at construction picks which activity type the host is cast to.
 */
package com.daltelio.game_learning_kids;

import android.content.DialogInterface;

import com.daltelio.game_learning_kids.environment.WhichOneActivity;
import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;
import com.daltelio.game_learning_kids.pixelart.PixelDarwingActivity;

public final class DialogBackListener implements DialogInterface.OnCancelListener {
    public final BaseActivity host;
    public final int mode;

    public DialogBackListener(BaseActivity owner, int index) {
        this.mode = index;
        this.host = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The host must match the mode: 0 expects WhichOneActivity, 1 expects
        // JigsawPuzzleActivity, and any other value expects PixelDarwingActivity. A mismatched
        // host throws ClassCastException when the dialog is cancelled.
        switch (this.mode) {
            case 0: {
                WhichOneActivity whichOneActivity = (WhichOneActivity) this.host;
                whichOneActivity.onBackPressed();
                return;
            }
            case 1: {
                JigsawPuzzleActivity jigsawPuzzleActivity = (JigsawPuzzleActivity) this.host;
                jigsawPuzzleActivity.onBackPressed();
                return;
            }
            default: {
                PixelDarwingActivity pixelDarwingActivity = (PixelDarwingActivity) this.host;
                pixelDarwingActivity.onBackPressed();
                return;
            }
        }
    }
}
