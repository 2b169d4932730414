/*
 * Holds the anchor, menu, host and display settings that a menu popup is built from, and registers
 * and removes the anchor's listeners around its showing. A caller sets the anchor with
 * setAnchorView, then watchAnchor adds the layout listener and an attach listener, and
 * unwatchAnchor takes both off again. The setters only store their values for the subclass to
 * read. onCloseMenu ties dismissal to this popup's own menu closing.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * A menu popup anchored to a view. While it shows, listener follows the anchor's layout through
 * observer (the anchor's tree observer); the attach listener removes it when the anchor leaves the
 * window.
 */
public abstract class AnchorPopup extends MenuPopupBase {
    public final Context context;
    public View anchorView;
    public ViewTreeObserver observer;
    public ViewTreeObserver.OnGlobalLayoutListener listener;
    private View.OnAttachStateChangeListener attachListener;
    public MenuBuilder menu;
    public MenuHost host;
    public PopupWindow.OnDismissListener dismissListener;
    public int gravity;
    public int horizontalOffset;
    public int verticalOffset;
    public boolean showTitle;
    public boolean forceShowIcon;

    /**
     * The layout listener is made once here, so the very object that watchAnchor adds is the one
     * unwatchAnchor removes.
     */
    public AnchorPopup(Context context, int listenerKind) {
        this.context = context;
        this.listener = new ListenerDispatcher(this, listenerKind);
    }

    /** Items of the given menu, listed in a popup list. */
    public final MenuItemsAdapter createAdapter(MenuBuilder menu) {
        return new MenuItemsAdapter(menu, LayoutInflater.from(context), android.R.layout.simple_list_item_1);
    }

    /** Starts following the anchor's layout. */
    public final void watchAnchor() {
        // The observer doubles as a flag: while it is set the listeners are registered, so a
        // second call adds nothing twice; with no anchor nothing is watched.
        if (observer == null && anchorView != null) {
            observer = anchorView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(listener);
            attachListener = new AttachStateListener(this, this instanceof ChipLayoutListenerHolder ? 0 : 1);
            anchorView.addOnAttachStateChangeListener(attachListener);
        }
    }

    /** Stops following the anchor's layout. */
    public final void unwatchAnchor() {
        if (observer != null) {
            // A tree observer stops being alive once the view's tree changes, and removing a
            // listener from a dead one throws, so the anchor's current observer is fetched first.
            if (!observer.isAlive() && anchorView != null) {
                observer = anchorView.getViewTreeObserver();
            }
            observer.removeOnGlobalLayoutListener(listener);
            observer = null;
            if (attachListener != null && anchorView != null) {
                anchorView.removeOnAttachStateChangeListener(attachListener);
            }
            attachListener = null;
        }
    }

    @Override public void setGravity(int gravity) { this.gravity = gravity; }
    @Override public void setHorizontalOffset(int x) { this.horizontalOffset = x; }
    @Override public void setVerticalOffset(int y) { this.verticalOffset = y; }
    @Override public void setShowTitle(boolean showTitle) { this.showTitle = showTitle; }
    @Override public void setForceShowIcon(boolean forceShow) { this.forceShowIcon = forceShow; }
    @Override public void setOnDismissListener(PopupWindow.OnDismissListener listener) { this.dismissListener = listener; }
    @Override public void setAnchorView(View anchor) { this.anchorView = anchor; }
    @Override public void setMenu(MenuBuilder menu) { this.menu = menu; }
    @Override public void attachHost(MenuHost host) { this.host = host; }
    @Override public boolean hasSubMenuItems() { return false; }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Only the closing of this popup's own menu dismisses it and is passed on to the host;
        // other menus closing are ignored.
        if (menu == this.menu) {
            dismiss();
            if (host != null) {
                host.setItemSelected(menu, allMenusAreClosing);
            }
        }
    }
}
