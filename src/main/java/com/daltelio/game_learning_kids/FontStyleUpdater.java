package com.daltelio.game_learning_kids;

import android.graphics.Typeface;
import android.text.TextPaint;

/** A text appearance's style applied to a paint together with a loaded typeface. */
public class FontStyleUpdater {
    public final int textStyle;
    public final float textSize;

    public FontStyleUpdater(int textStyle, float textSize) {
        this.textStyle = textStyle;
        this.textSize = textSize;
    }

    /** Sets the typeface and fakes bold or italic the typeface itself lacks. */
    public void applyTypeface(TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
        int fake = textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        paint.setTextSize(textSize);
    }
}
