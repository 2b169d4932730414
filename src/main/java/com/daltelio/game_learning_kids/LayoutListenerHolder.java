/*
 * Shows a menu as a modal popup list anchored to a view. show builds an adapter from the menu and
 * routes item clicks and dismissal to this holder. dismiss closes the popup and stops watching the
 * anchor. Choosing a submenu replaces this popup with a new holder for that submenu at the same
 * anchor.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.widget.ListView;

/** A menu shown in one popup list below its anchor. */
public final class LayoutListenerHolder extends AnchorPopup {
    public final PopupHolder popupWindow;

    public LayoutListenerHolder(Context context, MenuBuilder menu) {
        super(context, 1);
        this.menu = menu;
        this.popupWindow = new PopupHolder(context, null, android.R.attr.popupMenuStyle, 0);
        this.popupWindow.modal = true;
    }

    @Override
    public void show() {
        // Repeated calls while the popup is open do nothing, so the adapter is not rebuilt.
        if (isShowing()) {
            return;
        }
        popupWindow.anchorView = anchorView;
        popupWindow.setAdapter(createAdapter(menu));
        popupWindow.itemClickListener = this;
        popupWindow.popupWindow.setOnDismissListener(dismissListener);
        popupWindow.show();
        watchAnchor();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
        unwatchAnchor();
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public ListView getListView() {
        return popupWindow.getListView();
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        if (subMenu == null || !subMenu.hasVisibleItems()) {
            return false;
        }
        LayoutListenerHolder sub = new LayoutListenerHolder(context, subMenu);
        sub.attachHost(host);
        sub.setAnchorView(anchorView);
        // This popup is dismissed before the submenu shows, so only one list is on screen.
        dismiss();
        sub.show();
        return true;
    }

    @Override
    public void refreshMenu() {
        if (popupWindow.adapter instanceof MenuItemsAdapter) {
            ((MenuItemsAdapter) popupWindow.adapter).notifyDataSetChanged();
        }
    }
}
