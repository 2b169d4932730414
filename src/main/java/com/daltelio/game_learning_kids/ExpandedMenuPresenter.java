package com.daltelio.game_learning_kids;

/** Keeps the menu item whose action view is expanded in a toolbar (null when none). */
public final class ExpandedMenuPresenter {
    public ExpandableMenuItem currentExpandedItem;
}
