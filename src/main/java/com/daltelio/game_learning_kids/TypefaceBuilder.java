package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Typeface;

/** Makes typefaces from the font files a font provider gave, for TypefaceLoader. */
public final class TypefaceBuilder {
    public static final TypefaceBuilder INSTANCE = new TypefaceBuilder();

    /** Opens the chosen font file through its content uri. */
    public final BufferPool impl = new ReflectiveTypefaceCompat();

    private TypefaceBuilder() {
    }

    /** The typeface of the font closest to style (bit 0 bold, bit 1 italic); null when none can be read. */
    public Typeface createFromFonts(Context context, FontSpec[] fonts, int style) {
        return impl.createFromFontInfo(context, fonts, style);
    }
}
