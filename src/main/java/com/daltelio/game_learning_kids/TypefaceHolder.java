/*
 * Carries either a Typeface with style 0, or a style int with a null typeface, depending on which
 * constructor was used.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Typeface;

public final class TypefaceHolder {
    public final int style;
    public final Typeface typeface;

    public TypefaceHolder(int i) {
        this.typeface = null;
        this.style = i;
    }

    public TypefaceHolder(Typeface typeface) {
        this.typeface = typeface;
        this.style = 0;
    }
}
