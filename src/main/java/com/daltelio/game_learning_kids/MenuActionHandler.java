/*
 * Callbacks a menu builder invokes when an item is selected or its data changes.
 */
package com.daltelio.game_learning_kids;

import android.view.MenuItem;

public interface MenuActionHandler {
    void onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item);

    void onMenuItemUpdated(MenuBuilder menuBuilder, MenuItemData menuItemData);
}
