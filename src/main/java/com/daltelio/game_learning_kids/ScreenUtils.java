package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.function.Function;

/**
 * Screen size in pixels, measured from the default display and kept in the statics, plus two
 * collection helpers of the merged Kotlin runtime (mapCapacity, appending an element).
 */
public abstract class ScreenUtils {
    public static int screenWidth;
    public static int screenHeight;

    /** Measures the default display into screenWidth and screenHeight. */
    public static void init(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static void refreshMetrics(Activity activity) {
        init(activity);
    }

    public static void measureScreen(Activity activity) {
        init(activity);
    }

    public static int getScreenWidth(Activity activity) {
        init(activity);
        return screenWidth;
    }

    public static int getScreenHeight(Activity activity) {
        init(activity);
        return screenHeight;
    }

    /** The screen width. */
    public static int getSize(Activity activity) {
        return getScreenWidth(activity);
    }

    /** A hash capacity that holds expectedSize entries without growing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Appends element: through transform when one is given, else as itself when it is text or a
     * character, else as its String.valueOf.
     */
    public static void append(StringBuilder builder, Object element, Function<Object, CharSequence> transform) {
        if (transform != null) {
            builder.append(transform.apply(element));
        } else if (element == null || element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append(String.valueOf(element));
        }
    }

    public static void appendValue(StringBuilder builder, Object element, Function<Object, CharSequence> transform) {
        append(builder, element, transform);
    }
}
