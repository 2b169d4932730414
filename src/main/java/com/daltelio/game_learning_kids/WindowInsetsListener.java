/*
 * Declares one callback that takes a view and its insets and returns insets.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat);
}
