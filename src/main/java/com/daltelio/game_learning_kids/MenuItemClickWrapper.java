/*
 * Adapts a menu click listener: each clicked item passes through the wrapper's wrap method before
 * the stored listener sees it, and the listener's result is returned unchanged.
 */
package com.daltelio.game_learning_kids;

import android.view.MenuItem;

public final class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {
    public final MenuItemWrappers menuWrapper;
    public final MenuItem.OnMenuItemClickListener listener;

    public MenuItemClickWrapper(MenuItemWrappers wrapper, MenuItem.OnMenuItemClickListener listener) {
        this.menuWrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return listener.onMenuItemClick(menuWrapper.wrap(item));
    }
}
