package com.daltelio.game_learning_kids;

import android.view.MenuItem;

import java.util.HashMap;

/**
 * Keeps one wrapper per menu item, so listeners always receive the same object for an item. An
 * item without a registered wrapper is handed on as it is.
 */
public class MenuItemWrappers {
    public final HashMap<MenuItem, MenuItem> wrappers = new HashMap<MenuItem, MenuItem>();

    public final void register(MenuItem item, MenuItem wrapper) {
        wrappers.put(item, wrapper);
    }

    public final MenuItem wrap(MenuItem item) {
        MenuItem wrapper = wrappers.get(item);
        return wrapper != null ? wrapper : item;
    }
}
