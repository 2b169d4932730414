package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class StickerLayoutListener implements View.OnLayoutChangeListener {
    public final StickerBookActivity activity;

    public StickerLayoutListener(StickerBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        if (view.getWidth() != i7 - i5) {
            activity.screenWidth = view.getWidth();
        }
    }
}
