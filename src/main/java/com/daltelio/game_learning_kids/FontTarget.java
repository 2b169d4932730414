package com.daltelio.game_learning_kids;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * A text view waiting for its font: callback is the pending load (cancelled when a newer font
 * arrives) and currentTypeface the one applied last.
 */
public final class FontTarget {
    public final TextView textView;
    public TypefaceCallback callback;
    public Typeface currentTypeface;

    public FontTarget(TextView textView) {
        this.textView = textView;
    }

    public void applyFont() {
        textView.setTypeface(currentTypeface);
    }
}
