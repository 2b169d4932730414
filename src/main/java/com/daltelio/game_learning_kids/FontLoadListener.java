package com.daltelio.game_learning_kids;

import android.graphics.Typeface;

/**
 * Receives a loaded typeface.
 */
public interface FontLoadListener {

    /**
     * This is the only abstract method, so a lambda can implement the listener.
     */
    void onFontLoaded(Typeface typeface);
}
