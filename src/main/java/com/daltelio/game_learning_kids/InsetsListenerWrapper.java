package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.WindowInsets;

/**
 * Platform insets listener that hands the insets to a WindowInsetsListener as WindowInsetsCompat
 * and gives back its answer, or the consumed insets when it answers null.
 */
public final class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final WindowInsetsListener listener;

    public InsetsListenerWrapper(View view, WindowInsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsetsCompat result = listener.onApplyWindowInsets(v, WindowInsetsCompat.create(v, insets));
        WindowInsets platform = result != null ? result.toWindowInsets() : null;
        return platform != null ? platform : insets.consumeSystemWindowInsets();
    }
}
