/*
 * Accessibility delegate whose behaviour depends on mode. Mode 0 presents a NestedScrollView as a
 * ScrollView. It reports scroll position and range in events, and offers scroll actions in node
 * info only where scrolling is possible. It also pages the view by one visible height when those
 * actions run. Other modes defer to the base class. The exception is node info, where a view that
 * fails the DrawerLayout check has its parent cleared.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateBase {
    public final int mode;

    public ScrollViewAccessibilityDelegate(int index) {
        this.mode = index;
    }

    @Override // com.daltelio.game_learning_kids.AccessibilityDelegateBase
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 0:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                // The view is reported as scrollable only when content is taller than the
                // viewport, meaning a range above 0.
                accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                break;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                break;
        }
    }

    @Override // com.daltelio.game_learning_kids.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, LayoutBoundsProvider layoutBoundsProvider) {
        AccessibilityNodeInfo accessibilityNodeInfo = layoutBoundsProvider.info;
        switch (this.mode) {
            case 0:
                super.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                layoutBoundsProvider.setClassName(ScrollView.class.getName());
                // A disabled view, or one with a range of 0, is not marked scrollable and gets no
                // scroll actions.
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        accessibilityNodeInfo.setScrollable(true);
                        // Backward and up are offered only below the top, and forward and down
                        // only above the range. For a range of 500 and scrollY of 200, all four
                        // are added.
                        if (nestedScrollView.getScrollY() > 0) {
                            layoutBoundsProvider.addAction(NodeAction.SCROLL_BACKWARD);
                            layoutBoundsProvider.addAction(NodeAction.SCROLL_UP);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            layoutBoundsProvider.addAction(NodeAction.SCROLL_FORWARD);
                            layoutBoundsProvider.addAction(NodeAction.SCROLL_DOWN);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                super.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // When this check returns false, the node is detached from its parent: parentId is
                // set to -1 and the parent to null.
                if (!DrawerLayout.OooOO0o(view)) {
                    layoutBoundsProvider.parentId = -1;
                    accessibilityNodeInfo.setParent(null);
                    return;
                }
                return;
        }
    }

    @Override // com.daltelio.game_learning_kids.AccessibilityDelegateBase
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        int height;
        int min;
        switch (this.mode) {
            case 0:
                // The base handler goes first. If it handles the action, no scrolling happens
                // here.
                if (super.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                // Actions 4096 and 16908346 page down, and 8192 and 16908344 page up, by the
                // height inside the padding. For example, take a height of 1000, padding of 50 top
                // and bottom, scrollY of 300 and range of 1000. The page is 900, down targets
                // min(1200, 1000) = 1000, and up targets max(-600, 0) = 0.
                if (i == 4096) {
                    height = (nestedScrollView.getHeight() - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    min = Math.min(nestedScrollView.getScrollY() + height, nestedScrollView.getScrollRange());
                    // A target equal to the current position means the view is already at that
                    // end. The action is then reported as not handled.
                    if (min == nestedScrollView.getScrollY()) {
                        return false;
                    }
                } else if (i == 8192 || i == 16908344) {
                    height = (nestedScrollView.getHeight() - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    min = Math.max(nestedScrollView.getScrollY() - height, 0);
                    if (min == nestedScrollView.getScrollY()) {
                        return false;
                    }
                } else {
                    if (i != 16908346) {
                        // Any other action id is not handled.
                        return false;
                    }
                    int height2 = (nestedScrollView.getHeight() - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    min = Math.min(nestedScrollView.getScrollY() + height2, nestedScrollView.getScrollRange());
                    if (min == nestedScrollView.getScrollY()) {
                        return false;
                    }
                }
                // The clamped target Y is passed to the view's OooOo0O before the action is
                // reported as handled.
                nestedScrollView.OooOo0O(min);
                return true;
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
