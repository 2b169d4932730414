/*
 * Keeps StickerBookActivity.screenWidth in step with a view's width. It updates only when the
 * width after layout differs from the previous one; for example, old bounds 0 to 720 and a new
 * width of 1080 set screenWidth to 1080.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class StickerLayoutListener implements View.OnLayoutChangeListener {
    public final StickerBookActivity activity;

    public StickerLayoutListener(StickerBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (view.getWidth() != oldRight - oldLeft) {
            activity.screenWidth = view.getWidth();
        }
    }
}
