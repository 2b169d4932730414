/*
 * Contract for an object that fills and updates a menu: it is initialized with a context and menu,
 * attached to a host, and told about item and submenu changes.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public interface MenuPresenter {
    void onCloseMenu(MenuBuilder menuBuilder, boolean z);

    boolean collapseItemActionView(MenuItemData menuItem);

    void initForMenu(Context context, MenuBuilder menuBuilder);

    boolean expandItemActionView(MenuItemData menuItem);

    boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder);

    boolean hasSubMenuItems();

    void refreshMenu();

    void attachHost(MenuHost menuHost);
}
