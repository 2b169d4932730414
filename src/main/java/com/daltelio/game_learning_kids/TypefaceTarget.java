package com.daltelio.game_learning_kids;

import android.graphics.Typeface;

/**
 * Font state of a text view: the typeface loaded for it and the style to apply. active is false
 * once a later setting replaced the request, so a late font is not applied.
 */
public final class TypefaceTarget {
    public boolean active = true;
    public Typeface typeface;
    public int textStyle;
}
