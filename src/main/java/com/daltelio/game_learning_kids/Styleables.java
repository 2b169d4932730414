package com.daltelio.game_learning_kids;

/**
 * Attribute sets of the app's widgets. IMAGE_VIEW holds src, srcCompat, tint and tintMode in that
 * order; AUTO_COMPLETE_TEXT_VIEW holds inputType.
 */
public final class Styleables {
    public static final int[] IMAGE_VIEW = R.styleable.AppCompatImageView;
    public static final int[] AUTO_COMPLETE_TEXT_VIEW = R.styleable.MaterialAutoCompleteTextView;

    private Styleables() {
    }
}
