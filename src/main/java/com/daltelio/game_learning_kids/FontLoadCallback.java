package com.daltelio.game_learning_kids;

import android.graphics.Typeface;

/** Told when a font resource finished loading, or why it failed. */
public abstract class FontLoadCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievalFailed(int reason);
}
