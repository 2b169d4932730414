/*
 * Adjusts the accessibility information a DrawerLayout reports, on top of the platform delegate
 * held as originalDelegate. When the static DrawerLayout.OooO0o flag is false, the original
 * delegate fills a copy of the node info, and selected properties are then transferred to the real
 * node. Only children that pass DrawerLayout.OooOO0o are exposed, and the same test filters child
 * event requests. In both modes the node is reported as a non-focusable DrawerLayout.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.WeakHashMap;

public final class DrawerAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Scratch rectangle reused for each bounds copy, so node setup allocates no Rect.
     */
    public final Rect tempRect = new Rect();
    public final DrawerLayout drawerLayout;

    public DrawerAccessibilityDelegate(DrawerLayout layout) {
        this.drawerLayout = layout;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        View visibleDrawer;
        // Only events of type 32 are handled here; every other type goes to the default
        // population.
        if (accessibilityEvent.getEventType() != 32) {
            return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
        accessibilityEvent.getText();
        DrawerLayout drawerLayout = this.drawerLayout;
        visibleDrawer = drawerLayout.OooO0oO();
        if (visibleDrawer != null) {
            int drawerGravity = drawerLayout.OooOO0(visibleDrawer);
            WeakHashMap weakHashMap = ViewCompat.viewPropertyAnimatorMap;
            int layoutDirection = drawerLayout.getLayoutDirection();
            // The resolved gravity is not used further.
            Gravity.getAbsoluteGravity(drawerGravity, layoutDirection);
        }
        // Type 32 events are reported as handled without any text added.
        return true;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // The event's class name is DrawerLayout whatever the concrete view is.
        accessibilityEvent.setClassName(DrawerLayout.class.getName());
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // A child's event is dropped, returning false, unless the flag is set or OooOO0o accepts
        // that child.
        if (!DrawerLayout.OooO0o && !DrawerLayout.OooOO0o(view)) {
            return false;
        }
        return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, LayoutBoundsProvider layoutBoundsProvider) {
        View.AccessibilityDelegate originalDelegate = super.originalDelegate;
        if (DrawerLayout.OooO0o) {
            originalDelegate.onInitializeAccessibilityNodeInfo(view, layoutBoundsProvider.nodeInfo);
        } else {
            // The original delegate fills a copy, not the real node, so only the properties copied
            // below reach the node that was passed in.
            AccessibilityNodeInfo infoCopy = AccessibilityNodeInfo.obtain(layoutBoundsProvider.nodeInfo);
            originalDelegate.onInitializeAccessibilityNodeInfo(view, infoCopy);
            layoutBoundsProvider.virtualDescendantId = -1;
            AccessibilityNodeInfo accessibilityNodeInfo = layoutBoundsProvider.nodeInfo;
            accessibilityNodeInfo.setSource(view);
            WeakHashMap weakHashMap = ViewCompat.viewPropertyAnimatorMap;
            ViewParent parentForAccessibility = view.getParentForAccessibility();
            if (parentForAccessibility instanceof View) {
                layoutBoundsProvider.parentVirtualDescendantId = -1;
                accessibilityNodeInfo.setParent((View) parentForAccessibility);
            }
            Rect rect = this.tempRect;
            infoCopy.getBoundsInParent(rect);
            accessibilityNodeInfo.setBoundsInParent(rect);
            infoCopy.getBoundsInScreen(rect);
            accessibilityNodeInfo.setBoundsInScreen(rect);
            accessibilityNodeInfo.setVisibleToUser(infoCopy.isVisibleToUser());
            accessibilityNodeInfo.setPackageName(infoCopy.getPackageName());
            layoutBoundsProvider.setClassName(infoCopy.getClassName());
            accessibilityNodeInfo.setContentDescription(infoCopy.getContentDescription());
            accessibilityNodeInfo.setEnabled(infoCopy.isEnabled());
            accessibilityNodeInfo.setClickable(infoCopy.isClickable());
            accessibilityNodeInfo.setFocusable(infoCopy.isFocusable());
            accessibilityNodeInfo.setFocused(infoCopy.isFocused());
            accessibilityNodeInfo.setAccessibilityFocused(infoCopy.isAccessibilityFocused());
            accessibilityNodeInfo.setSelected(infoCopy.isSelected());
            accessibilityNodeInfo.setLongClickable(infoCopy.isLongClickable());
            layoutBoundsProvider.addAction(infoCopy.getActions());
            // The copy is recycled once its last property is read and must not be used after this.
            infoCopy.recycle();
            // view is cast to ViewGroup, so this path needs the delegate to be installed on a
            // container.
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                // Children rejected by OooOO0o are left out of the node's child list.
                if (DrawerLayout.OooOO0o(childAt)) {
                    accessibilityNodeInfo.addChild(childAt);
                }
            }
        }
        // Runs in both modes: the node is named DrawerLayout and made non-focusable.
        layoutBoundsProvider.setClassName(DrawerLayout.class.getName());
        layoutBoundsProvider.nodeInfo.setFocusable(false);
        layoutBoundsProvider.nodeInfo.setFocused(false);
        AccessibilityNodeInfo accessibilityNodeInfo2 = layoutBoundsProvider.nodeInfo;
        AccessibilityActionCompat focusAction = AccessibilityActionCompat.ACTION_FOCUS;
        // AccessibilityNodeInfo.AccessibilityAction exists only from API 21, so on older versions
        // the focus actions stay in place.
        if (Build.VERSION.SDK_INT >= 21) {
            accessibilityNodeInfo2.removeAction((AccessibilityNodeInfo.AccessibilityAction) focusAction.action);
        }
        AccessibilityNodeInfo accessibilityNodeInfo3 = layoutBoundsProvider.nodeInfo;
        AccessibilityActionCompat clearFocusAction = AccessibilityActionCompat.ACTION_CLEAR_FOCUS;
        if (Build.VERSION.SDK_INT >= 21) {
            accessibilityNodeInfo3.removeAction((AccessibilityNodeInfo.AccessibilityAction) clearFocusAction.action);
        }
    }
}
