/*
 * Shows a menu's visible items as list rows. getCount, getItem and getView each rebuild the
 * visible list from menu.items, so no filtered list is cached and a visibility change shows on the
 * next layout pass. Positions index that filtered list, not menu.items.
 */
package com.daltelio.game_learning_kids;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter over the visible items of a menu; each row shows the item's title.
 */
public class MenuItemsAdapter extends BaseAdapter {
    public final MenuBuilder menu;
    public final LayoutInflater inflater;
    public final int itemLayoutRes;

    public MenuItemsAdapter(MenuBuilder menu, LayoutInflater inflater, int itemLayoutRes) {
        this.menu = menu;
        this.inflater = inflater;
        this.itemLayoutRes = itemLayoutRes;
    }

    /**
     * Keeps menu order and returns a fresh list on each call.
     */
    public final ArrayList<MenuItemData> visibleItems() {
        ArrayList<MenuItemData> visible = new ArrayList<MenuItemData>();
        for (MenuItemData item : menu.items) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    @Override
    public int getCount() {
        return visibleItems().size();
    }

    @Override
    public MenuItem getItem(int position) {
        // position counts visible items only; an out-of-range position throws
        // IndexOutOfBoundsException.
        return visibleItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when an earlier item is hidden or shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView row gets its title set; a recycled row of another type keeps its old
        // content.
        View view = convertView != null ? convertView : inflater.inflate(itemLayoutRes, parent, false);
        if (view instanceof TextView) {
            ((TextView) view).setText(getItem(position).getTitle());
        }
        return view;
    }
}
