package com.daltelio.game_learning_kids;

import android.graphics.Rect;

/**
 * Told the system window insets a view is asked to fit.
 */
public interface FitSystemWindowsListener {
    void onFitSystemWindows(Rect insets);
}
