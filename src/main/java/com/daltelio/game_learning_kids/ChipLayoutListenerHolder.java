/*
 * Shows a menu as a stack of popups. The root menu opens first, and each selected submenu with
 * visible items opens another popup on the same anchor. Dismissal closes them from the top down,
 * stops watching the anchor and notifies the dismiss listener. Showing state follows the root
 * popup, while getListView reports the topmost one.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A menu whose submenus open as further popups beside it (popups holds them, root first).
 */
public final class ChipLayoutListenerHolder extends AnchorPopup {
    public final ArrayList<CombinedState> popups = new ArrayList<CombinedState>();

    public ChipLayoutListenerHolder(Context context, MenuBuilder menu) {
        super(context, 0);
        this.menu = menu;
    }

    public final void showMenu(MenuBuilder shown) {
        PopupHolder popup = new PopupHolder(context, null, android.R.attr.popupMenuStyle, 0);
        popup.modal = true;
        popup.anchorView = anchorView;
        popup.setAdapter(createAdapter(shown));
        popup.itemClickListener = this;
        popup.show();
        // Added after show, with the count before adding as its index, so the root gets 0 and the
        // first submenu gets 1.
        popups.add(new CombinedState(popup, shown, popups.size()));
    }

    @Override
    public void show() {
        // Without this, showing again while the root is up would stack a second root popup.
        if (isShowing()) {
            return;
        }
        showMenu(menu);
        watchAnchor();
    }

    @Override
    public void dismiss() {
        // Goes newest first, so each submenu closes before its parent.
        for (int i = popups.size() - 1; i >= 0; i--) {
            popups.get(i).first.dismiss();
        }
        popups.clear();
        unwatchAnchor();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return popups.size() > 0 && popups.get(0).first.isShowing();
    }

    @Override
    public ListView getListView() {
        return popups.isEmpty() ? null : popups.get(popups.size() - 1).first.getListView();
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        if (subMenu == null || !subMenu.hasVisibleItems()) {
            return false;
        }
        showMenu(subMenu);
        return true;
    }

    @Override
    public void refreshMenu() {
        // Only popups backed by a MenuItemsAdapter are told their items changed.
        for (CombinedState state : popups) {
            if (state.first.adapter instanceof MenuItemsAdapter) {
                ((MenuItemsAdapter) state.first.adapter).notifyDataSetChanged();
            }
        }
    }
}
