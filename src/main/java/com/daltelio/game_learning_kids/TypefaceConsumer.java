package com.daltelio.game_learning_kids;

import android.graphics.Typeface;

/**
 * Gets the font a font request produced.
 */
public interface TypefaceConsumer {
    void onFontLoaded(Typeface typeface);
}
