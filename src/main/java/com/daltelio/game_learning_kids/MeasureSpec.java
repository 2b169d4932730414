package com.daltelio.game_learning_kids;

import android.view.View;

/** View measure specs: a mode in the top two bits and a size in the rest. */
public final class MeasureSpec {
    public static final int UNSPECIFIED = View.MeasureSpec.UNSPECIFIED;
    public static final int EXACTLY = View.MeasureSpec.EXACTLY;
    public static final int AT_MOST = View.MeasureSpec.AT_MOST;

    private MeasureSpec() {
    }

    public static int makeMeasureSpec(int size, int mode) {
        return View.MeasureSpec.makeMeasureSpec(size, mode);
    }

    public static int getMode(int measureSpec) {
        return View.MeasureSpec.getMode(measureSpec);
    }

    public static int getSize(int measureSpec) {
        return View.MeasureSpec.getSize(measureSpec);
    }
}
