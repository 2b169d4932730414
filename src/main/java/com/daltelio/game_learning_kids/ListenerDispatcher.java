/*
 * One global-layout listener class serves four kinds of popup owner, and the type fixed at
 * construction picks both the branch and the cast of target. On each layout pass, types 0 and 1
 * keep a non-modal popup attached by showing it again, or dismiss it once the anchor is gone or
 * hidden. Type 2 opens a spinner's popup once and then unregisters itself. The default branch
 * keeps a dropdown sized to its content, or dismisses it when its anchor has no visible area.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final /* synthetic */ class ListenerDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public final void onGlobalLayout() {
        int i = this.type;
        boolean z = false;
        Object obj = this.target;
        switch (i) {
            case 0:
                ChipLayoutListenerHolder chipHolder = (ChipLayoutListenerHolder) obj;
                // Acts only while showing and with at least one entry, and only when the first
                // entry's popup is not modal; the modal check looks at entry 0 alone.
                if (chipHolder.isShowing() && chipHolder.popups.size() > 0 && !((CombinedState) chipHolder.popups.get(0)).first.modal) {
                    View view = chipHolder.anchorView;
                    if (view == null || !view.isShown()) {
                        chipHolder.dismiss();
                        return;
                    } else {
                        for (CombinedState combinedState : (ArrayList<CombinedState>) chipHolder.popups) {
                            // Every entry is shown again so each follows the anchor's new layout.
                            combinedState.first.show();
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                LayoutListenerHolder layoutHolder = (LayoutListenerHolder) obj;
                if (!layoutHolder.isShowing() || layoutHolder.popupWindow.modal) {
                    return;
                }
                if (layoutHolder.anchorView == null || !layoutHolder.anchorView.isShown()) {
                    layoutHolder.dismiss();
                    return;
                } else {
                    layoutHolder.popupWindow.show();
                    return;
                }
            case 2:
                SpinnerPopupHost spinnerHost = (SpinnerPopupHost) obj;
                // Skips show when the popup is already open, so a repeated layout pass does not
                // open it twice.
                if (!spinnerHost.getInternalPopup().isShowing()) {
                    int textDirection = spinnerHost.getTextDirection();
                    int textAlignment = spinnerHost.getTextAlignment();
                    SpinnerPopupApi popup = spinnerHost.popup;
                    popup.show(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = spinnerHost.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Removing itself makes this a one-shot listener, so later layout passes do
                    // not reopen the popup.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            default:
                DropdownPopup dropdownPopup = (DropdownPopup) obj;
                View view2 = dropdownPopup.anchorView;
                WeakHashMap weakHashMap = ViewSupport.viewMap;
                // The anchor must be attached and have some visible area; getGlobalVisibleRect
                // also fills visibleRect with that area.
                if (view2.isAttachedToWindow() && view2.getGlobalVisibleRect(dropdownPopup.visibleRect)) {
                    z = true;
                }
                if (!z) {
                    dropdownPopup.dismiss();
                    return;
                }
                // Width is recomputed before show so the list fits its current content.
                dropdownPopup.updateContentWidth();
                dropdownPopup.show();
                return;
        }
    }

    public /* synthetic */ ListenerDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
