/*
 * Keeps a menu's items in one list sorted by their order value and answers the Menu calls from
 * that list. addInternal inserts each new item in place and calls onItemsChanged.
 * performItemAction runs an item, whether reached directly or through performShortcut or
 * performIdentifierAction. It tries the item's own handling first, then this menu's dispatch, then
 * a presenter for submenus. getRootMenu, onItemsChanged, dispatchMenuItemSelected and close are
 * hooks with trivial bodies that subclasses can override.
 */
package com.daltelio.game_learning_kids;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;

/**
 * A list of menu items kept in order of their order value. performItemAction runs an item and
 * opens its submenu through the presenter.
 */
public class MenuBuilder extends MenuModel {
    /**
     * Sorted by order, ascending; items with equal order stay in the order they were added.
     */
    public final ArrayList<MenuItemData> items = new ArrayList<MenuItemData>();
    /**
     * Picks how shortcuts match. True compares the item's alphabetic shortcut with the typed
     * character; false compares the numeric shortcut with the key's number.
     */
    public boolean qwertyMode;

    public MenuBuilder(Context context) {
        super(context);
    }

    /** The top menu; a plain menu is its own root. */
    public MenuBuilder getRootMenu() {
        return this;
    }

    /** Told whenever items are added, removed or changed. */
    public void onItemsChanged() {
    }

    /** Hands a selected item to whoever listens to this menu; false when nobody handled it. */
    public boolean dispatchMenuItemSelected(MenuItem item) {
        return false;
    }

    public MenuItem addInternal(int groupId, int id, int order, CharSequence title) {
        MenuItemData item = new MenuItemData(this, groupId, id, order, title);
        int index = items.size();
        // Scans back from the end past every item with a larger order, so the new item lands after
        // any equal ones. With orders 0, 5, 5, 10, a new 5 stops at index 3, just before the 10.
        while (index > 0 && items.get(index - 1).order > order) {
            index--;
        }
        items.add(index, item);
        onItemsChanged();
        return item;
    }

    /**
     * Runs the item: its own listener or intent first, then this menu's listener, then the
     * presenter for a submenu. The menu closes unless the item opened a submenu or flags has bit 1
     * (keep open).
     */
    public boolean performItemAction(MenuItem item, MenuPresenter presenter, int flags) {
        MenuItemData itemData = (MenuItemData) item;
        // A null item, such as findItem gives for an unknown id, or a disabled item returns false
        // without closing the menu.
        if (itemData == null || !itemData.isEnabled()) {
            return false;
        }
        // dispatchMenuItemSelected runs only when the item's own listener and intent did not
        // handle it.
        boolean invoked = itemData.invoke() || dispatchMenuItemSelected(itemData);
        if (itemData.hasSubMenu()) {
            if (presenter != null) {
                // An item with a submenu never closes the menu; without a presenter, its submenu
                // is not opened here.
                invoked |= presenter.onSubMenuSelected(itemData.subMenu);
            }
        } else if ((flags & 1) == 0) {
            // The menu closes even when nothing handled the item.
            close();
        }
        return invoked;
    }

    @Override public MenuItem add(CharSequence title) { return addInternal(0, 0, 0, title); }
    @Override public MenuItem add(int titleRes) { return addInternal(0, 0, 0, context.getString(titleRes)); }
    @Override public MenuItem add(int groupId, int itemId, int order, CharSequence title) { return addInternal(groupId, itemId, order, title); }
    @Override public MenuItem add(int groupId, int itemId, int order, int titleRes) { return addInternal(groupId, itemId, order, context.getString(titleRes)); }
    @Override public SubMenu addSubMenu(CharSequence title) { return addSubMenu(0, 0, 0, title); }
    @Override public SubMenu addSubMenu(int titleRes) { return addSubMenu(0, 0, 0, context.getString(titleRes)); }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { return addSubMenu(groupId, itemId, order, context.getString(titleRes)); }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        MenuItemData item = (MenuItemData) addInternal(groupId, itemId, order, title);
        // The submenu is built with this menu and the item that opens it.
        SubMenuBuilder subMenu = new SubMenuBuilder(context, this, item);
        item.subMenu = subMenu;
        return subMenu;
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics,
            Intent intent, int flags, MenuItem[] outSpecificItems) {
        // Only the given intent is offered, as one item.
        MenuItem item = add(groupId, itemId, order, intent.getAction() != null ? intent.getAction() : "");
        item.setIntent(intent);
        if (outSpecificItems != null && outSpecificItems.length > 0) {
            outSpecificItems[0] = item;
        }
        return 1;
    }

    @Override
    public void removeItem(int id) {
        // Only the first item with this id is removed; with no match, nothing changes and no
        // notice is sent.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                items.remove(i);
                onItemsChanged();
                return;
            }
        }
    }

    @Override
    public void removeGroup(int groupId) {
        // Walking backward lets items be removed without skipping the one that would slide into
        // the freed index.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).groupId == groupId) {
                items.remove(i);
            }
        }
        // Called even when no item was in the group.
        onItemsChanged();
    }

    @Override
    public void clear() {
        items.clear();
        onItemsChanged();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        // exclusive is not used; like setGroupEnabled, this sends no onItemsChanged.
        for (MenuItemData item : items) {
            if (item.groupId == group) {
                item.setCheckable(checkable);
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        for (MenuItemData item : items) {
            if (item.groupId == group) {
                // Setting the field directly, not through setVisible, gives one onItemsChanged
                // after the loop instead of one per item.
                item.visible = visible;
            }
        }
        onItemsChanged();
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (MenuItemData item : items) {
            if (item.groupId == group) {
                item.setEnabled(enabled);
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        for (MenuItemData item : items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MenuItem findItem(int id) {
        for (MenuItemData item : items) {
            if (item.id == id) {
                return item;
            }
            // The search is depth-first: an item's own id is checked before its submenu, and
            // earlier items win over later ones.
            if (item.subMenu != null) {
                MenuItem found = item.subMenu.findItem(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return items.get(index);
    }

    /** Closes the menu; a plain menu has nothing shown to close. */
    @Override
    public void close() {
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        MenuItemData item = findShortcut(keyCode, event);
        // With no presenter, a shortcut on a submenu item does not open the submenu.
        return item != null && performItemAction(item, null, flags);
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return findShortcut(keyCode, event) != null;
    }

    public MenuItemData findShortcut(int keyCode, KeyEvent event) {
        // Qwerty mode lowercases the typed character and, below, each item's alphabetic shortcut,
        // so letters match in either case.
        char pressed = qwertyMode ? Character.toLowerCase((char) event.getUnicodeChar()) : (char) event.getNumber();
        // 0 means the key gives no character or number, so no item can match.
        if (pressed == 0) {
            return null;
        }
        for (MenuItemData item : items) {
            char shortcut = qwertyMode ? Character.toLowerCase(item.shortcutAlpha) : item.shortcutNumeric;
            if (shortcut == pressed && item.isEnabled()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        // An unknown id makes findItem return null, and performItemAction answers that with false.
        return performItemAction(findItem(id), null, flags);
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
        this.qwertyMode = isQwerty;
    }
}
