/*
 * Runs a deferred action against a shared PopupHolder, with the branch fixed by the mode given at
 * construction. Both branches read the holder's list view when they run, not when the task is
 * created, and do nothing if it is null by then.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Deferred popup list action: mode 1 hides the list selection, any other mode shows the popup
 * again when the list holds more items than it currently displays.
 */
public final class PopupTask implements Runnable {
    public final int mode;
    public final PopupHolder popup;

    public PopupTask(PopupHolder popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        PopupHolder popupWrapper = this.popup;
        switch (mode) {
            case 1: {
                PopupListView listView = popupWrapper.listView;
                if (listView != null) {
                    listView.setListSelectionHidden(true);
                    // Requests a new layout so the list is redrawn with its selection hidden.
                    listView.requestLayout();
                }
                return;
            }
            default: {
                View view = popupWrapper.listView;
                if (view != null) {
                    WeakHashMap map = ViewSupport.viewMap;
                    // The popup is shown again only when the list is attached to a window, the
                    // adapter holds more items than the list has child views, and the child count
                    // does not exceed the holder's maxVisibleCount.
                    if (view.isAttachedToWindow() && popupWrapper.listView.getCount() > popupWrapper.listView.getChildCount()
                            && popupWrapper.listView.getChildCount() <= popupWrapper.maxVisibleCount) {
                        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, set before show() so the
                        // popup comes back in that mode.
                        popupWrapper.popupWindow.setInputMethodMode(2);
                        popupWrapper.show();
                    }
                }
                return;
            }
        }
    }
}
