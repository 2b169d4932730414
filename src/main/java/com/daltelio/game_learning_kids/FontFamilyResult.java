package com.daltelio.game_learning_kids;

/**
 * Answer of a font provider: resultCode 0 means fonts holds the FontSpec[] found, 1 that the
 * provider was not found, other codes a failure.
 */
public final class FontFamilyResult {
    public final int resultCode;
    public final Object fonts;

    public FontFamilyResult(int resultCode, Object fonts) {
        this.resultCode = resultCode;
        this.fonts = fonts;
    }
}
