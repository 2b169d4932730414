package com.daltelio.game_learning_kids;

/** A menu item whose action view can be expanded into the bar and collapsed again. */
public class ExpandableMenuItem extends MenuItemData {
    public ExpandableMenuItem(MenuBuilder menu, int groupId, int id, int order, CharSequence title) {
        super(menu, groupId, id, order, title);
    }
}
