/*
 * Applies system window insets to a view that must be a DrawerLayout, since it is cast without a
 * check. The insets are consumed so that they stop here.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        DrawerLayout drawerLayout = (DrawerLayout) v;
        int topInset = insets.getSystemWindowInsetTop();
        boolean hasTopInset = topInset > 0;
        drawerLayout.setChildInsets(insets, hasTopInset);
        // Drawing is skipped only when there is no top inset and no background; for example a top
        // inset of 24 keeps drawing on.
        drawerLayout.setWillNotDraw(!hasTopInset && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        return insets.consumeSystemWindowInsets();
    }
}
