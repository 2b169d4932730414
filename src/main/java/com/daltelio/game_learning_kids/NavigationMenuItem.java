package com.daltelio.game_learning_kids;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * The toolbar's home item: a menu item with the home id and the toolbar's title, handed to the
 * window callback when the navigation button is tapped.
 */
public final class NavigationMenuItem extends ActionMenuItem {

    public NavigationMenuItem(Context context, CharSequence title) {
        super(context, 0, android.R.id.home, 0, 0, title);
    }
}
