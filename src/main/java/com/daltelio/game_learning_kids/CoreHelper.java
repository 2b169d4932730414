package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/**
 * Makes instances of classes without running their constructors (subclasses pick how), plus two
 * static helpers.
 */
public abstract class CoreHelper {
    public abstract Object newInstance(Class type) throws Exception;

    public static void setImageTintList(ImageView view, ColorStateList tintList) {
        view.setImageTintList(tintList);
    }

    /** The string itself; an empty or null one is refused. */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
