/*
 * When the dropdown popup is dismissed, removes the layout listener given at construction from the
 * view tree observer of the popup's anchor view, so it receives no more global layout passes.
 */
package com.daltelio.game_learning_kids;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DropdownPopup popup;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public PopupDismissListener(DropdownPopup dropdownPopup, ListenerDispatcher listenerDispatcher) {
        this.popup = dropdownPopup;
        this.layoutListener = listenerDispatcher;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.popup.anchorView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
