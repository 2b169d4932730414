package com.daltelio.game_learning_kids;

import android.graphics.Typeface;

/**
 * Receives a loaded typeface.
 */
public interface TypefaceResultListener {
    void onResult(Typeface typeface);
}
