package com.daltelio.game_learning_kids;

import android.view.MenuItem;

/**
 * Listener of a menu: item selection and menu changes. Every callback is optional; by default a
 * selection is not handled and a change needs no work.
 */
public interface MenuCallback {
    default boolean onMenuItemSelected(ModeMenuBuilder menu, MenuItem item) {
        return false;
    }

    default void onMenuChanged(ModeMenuBuilder menu) {
    }

    default void delegateMenuEvent(MenuModel menu) {
    }

    default boolean onMenuItemClick(MenuModel menu, MenuItem item) {
        return false;
    }
}
