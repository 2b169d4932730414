/*
 * Holds the state of one menu item and implements MenuItem over plain fields. The owning
 * MenuBuilder reads id, groupId and order to place and find the item, and calls invoke when the
 * item runs. setTitle and setVisible tell that menu through onItemsChanged, while the other
 * setters only store their value. Expanding and collapsing the action view both go through the
 * expand listener, which may refuse.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * One item of a MenuBuilder. Clicking it runs its click listener, then its intent.
 */
public class MenuItemData implements MenuItem {
    public final MenuBuilder menu;
    public final int id;
    public final int groupId;
    /**
     * Fixed at creation; MenuBuilder reads it only when inserting, so the item's position cannot
     * change afterwards.
     */
    public final int order;
    public CharSequence title;
    /**
     * Null until set, in which case getTitleCondensed falls back to title.
     */
    public CharSequence titleCondensed;
    public Intent intent;
    public char shortcutNumeric;
    public char shortcutAlpha;
    public Drawable icon;
    /**
     * checkable and checked are independent: setChecked stores its value even on an item that is
     * not checkable.
     */
    public boolean checkable;
    public boolean checked;
    public boolean visible = true;
    public boolean enabled = true;
    /**
     * Non-null makes hasSubMenu true. MenuBuilder.addSubMenu sets it, and performItemAction then
     * hands the submenu to a presenter instead of closing the menu.
     */
    public SubMenuBuilder subMenu;
    public MenuItem.OnMenuItemClickListener clickListener;
    public MenuItem.OnActionExpandListener expandListener;
    public View actionView;
    public ActionProvider actionProvider;
    /**
     * Changed only by expandActionView and collapseActionView, and only when the listener, if any,
     * allows it.
     */
    public boolean actionViewExpanded;
    /**
     * Stored as given; nothing here reads it apart from setting it.
     */
    public int showAsAction;

    public MenuItemData(MenuBuilder menu, int groupId, int id, int order, CharSequence title) {
        this.menu = menu;
        this.groupId = groupId;
        this.id = id;
        this.order = order;
        this.title = title;
    }

    /** Runs the click listener, then starts the intent; true when either handled the click. */
    public boolean invoke() {
        // A listener that returns false does not stop the intent from starting; when both are
        // missing, the result is false.
        if (clickListener != null && clickListener.onMenuItemClick(this)) {
            return true;
        }
        if (intent != null) {
            // Started from the menu's context, with the intent exactly as it was set.
            menu.context.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override public int getItemId() { return id; }
    @Override public int getGroupId() { return groupId; }
    @Override public int getOrder() { return order; }
    /**
     * Title and visibility changes notify the menu; icon, shortcut, check and enabled changes do
     * not.
     */
    @Override public MenuItem setTitle(CharSequence title) { this.title = title; menu.onItemsChanged(); return this; }
    @Override public MenuItem setTitle(int title) { return setTitle(menu.context.getString(title)); }
    @Override public CharSequence getTitle() { return title; }
    @Override public MenuItem setTitleCondensed(CharSequence title) { this.titleCondensed = title; return this; }
    @Override public CharSequence getTitleCondensed() { return titleCondensed != null ? titleCondensed : title; }
    @Override public MenuItem setIcon(Drawable icon) { this.icon = icon; return this; }
    @Override public MenuItem setIcon(int iconRes) { return setIcon(ContextCompatDrawable.getDrawable(menu.context, iconRes)); }
    @Override public Drawable getIcon() { return icon; }
    @Override public MenuItem setIntent(Intent intent) { this.intent = intent; return this; }
    @Override public Intent getIntent() { return intent; }
    @Override public MenuItem setShortcut(char numericChar, char alphaChar) { shortcutNumeric = numericChar; shortcutAlpha = alphaChar; return this; }
    @Override public MenuItem setNumericShortcut(char numericChar) { shortcutNumeric = numericChar; return this; }
    @Override public char getNumericShortcut() { return shortcutNumeric; }
    @Override public MenuItem setAlphabeticShortcut(char alphaChar) { shortcutAlpha = alphaChar; return this; }
    @Override public char getAlphabeticShortcut() { return shortcutAlpha; }
    @Override public MenuItem setCheckable(boolean checkable) { this.checkable = checkable; return this; }
    @Override public boolean isCheckable() { return checkable; }
    @Override public MenuItem setChecked(boolean checked) { this.checked = checked; return this; }
    @Override public boolean isChecked() { return checked; }
    @Override public MenuItem setVisible(boolean visible) { this.visible = visible; menu.onItemsChanged(); return this; }
    @Override public boolean isVisible() { return visible; }
    @Override public MenuItem setEnabled(boolean enabled) { this.enabled = enabled; return this; }
    @Override public boolean isEnabled() { return enabled; }
    @Override public boolean hasSubMenu() { return subMenu != null; }
    @Override public SubMenu getSubMenu() { return subMenu; }
    @Override public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) { this.clickListener = listener; return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    @Override public void setShowAsAction(int actionEnum) { this.showAsAction = actionEnum; }
    /**
     * Stores the same value as setShowAsAction but returns the item, for chaining.
     */
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { setShowAsAction(actionEnum); return this; }
    @Override public MenuItem setActionView(View view) { this.actionView = view; return this; }
    /**
     * Inflated with no parent view, so the root of the layout gets no layout params from a parent.
     */
    @Override public MenuItem setActionView(int resId) { return setActionView(android.view.LayoutInflater.from(menu.context).inflate(resId, null)); }
    @Override public View getActionView() { return actionView; }
    @Override public MenuItem setActionProvider(ActionProvider actionProvider) { this.actionProvider = actionProvider; return this; }
    @Override public ActionProvider getActionProvider() { return actionProvider; }
    @Override public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) { this.expandListener = listener; return this; }
    @Override public boolean isActionViewExpanded() { return actionViewExpanded; }

    @Override
    public boolean expandActionView() {
        // With no action view, or when it is already expanded, nothing happens and the result is
        // false.
        if (actionView == null || actionViewExpanded) {
            return false;
        }
        // With no listener the expand always goes through; a listener that returns false keeps the
        // view collapsed.
        if (expandListener == null || expandListener.onMenuItemActionExpand(this)) {
            actionViewExpanded = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean collapseActionView() {
        if (!actionViewExpanded) {
            return false;
        }
        // The same rule applies on collapse: a listener that returns false keeps the view
        // expanded.
        if (expandListener == null || expandListener.onMenuItemActionCollapse(this)) {
            actionViewExpanded = false;
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // A null title gives null rather than the text null.
        return title != null ? title.toString() : null;
    }
}
