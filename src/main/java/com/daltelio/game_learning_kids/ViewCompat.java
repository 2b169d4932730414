package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/**
 * View helpers. viewPropertyAnimatorMap keeps one ViewAnimatorWrapper per view (tags names the
 * same map).
 */
public final class ViewCompat {
    public static final WeakHashMap viewPropertyAnimatorMap = new WeakHashMap();
    public static final WeakHashMap tags = viewPropertyAnimatorMap;

    private ViewCompat() {
    }

    public static void setTranslationX(View view, float value) {
        view.setTranslationX(value);
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }

    /** The view's animator wrapper, made once per view. */
    public static ViewAnimatorWrapper animate(View view) {
        ViewAnimatorWrapper wrapper = (ViewAnimatorWrapper) viewPropertyAnimatorMap.get(view);
        if (wrapper == null) {
            wrapper = new ViewAnimatorWrapper(view);
            viewPropertyAnimatorMap.put(view, wrapper);
        }
        return wrapper;
    }

    /** Asks for the view's window insets to be applied again. */
    public static void clearPending(View view) {
        if (view != null) {
            view.requestApplyInsets();
        }
    }

    /** Dispatches the insets to the view and returns what it left unconsumed. */
    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        if (platform != null) {
            WindowInsets result = view.dispatchApplyWindowInsets(platform);
            if (!result.equals(platform)) {
                return WindowInsetsCompat.create(view, result);
            }
        }
        return insets;
    }
}
