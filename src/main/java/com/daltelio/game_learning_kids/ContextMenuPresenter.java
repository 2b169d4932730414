package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * Shows an action mode's menu items in its bar and the rest in an overflow. refreshOverflow marks
 * the overflow out of date and lays the bar out again.
 */
public final class ContextMenuPresenter {
    public final MenuBuilder menu;
    public View menuView;
    public boolean overflowDirty;

    public ContextMenuPresenter(MenuBuilder menu) {
        this.menu = menu;
    }

    public void refreshOverflow() {
        overflowDirty = true;
        if (menuView != null) {
            menuView.requestLayout();
        }
    }
}
