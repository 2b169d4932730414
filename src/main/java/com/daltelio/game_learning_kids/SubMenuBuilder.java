/*
 * Extends MenuBuilder but passes root lookup and item selection up to parentMenu, so a nested
 * submenu reaches the outer menus through the chain. Header title, icon and view are stored here,
 * while setIcon changes the icon of the owning item.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * The submenu of one item of a parent menu. Its header title and icon default to the item's.
 */
public class SubMenuBuilder extends MenuBuilder implements SubMenu {
    public final MenuBuilder parentMenu;
    public final MenuItemData item;
    public CharSequence headerTitle;
    public Drawable headerIcon;
    public View headerView;

    public SubMenuBuilder(Context context, MenuBuilder parentMenu, MenuItemData item) {
        super(context);
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        // Asks the parent, so for a submenu of a submenu the answer comes from the parent's
        // parent.
        return parentMenu.getRootMenu();
    }

    @Override
    public boolean dispatchMenuItemSelected(MenuItem menuItem) {
        // Selection is not handled at this level; the parent decides and its result is returned.
        return parentMenu.dispatchMenuItemSelected(menuItem);
    }

    @Override public SubMenu setHeaderTitle(int titleRes) { headerTitle = context.getString(titleRes); return this; }
    @Override public SubMenu setHeaderTitle(CharSequence title) { headerTitle = title; return this; }
    /**
     * The drawable is loaded from the resource when the header icon is set.
     */
    @Override public SubMenu setHeaderIcon(int iconRes) { headerIcon = ContextCompatDrawable.getDrawable(context, iconRes); return this; }
    @Override public SubMenu setHeaderIcon(Drawable icon) { headerIcon = icon; return this; }
    @Override public SubMenu setHeaderView(View view) { headerView = view; return this; }

    @Override
    public void clearHeader() {
        // Clears all three header fields; the owning item's icon is untouched.
        headerTitle = null;
        headerIcon = null;
        headerView = null;
    }

    /**
     * These change the item in the parent menu, not the header icon.
     */
    @Override public SubMenu setIcon(int iconRes) { item.setIcon(iconRes); return this; }
    @Override public SubMenu setIcon(Drawable icon) { item.setIcon(icon); return this; }
    @Override public MenuItem getItem() { return item; }
}
