/*
 * Lets app code override accessibility callbacks on its own class while the platform only ever
 * sees the per-instance Bridge. A platform call reaches Bridge, goes to the matching owner method
 * and, unless a subclass overrides that method, ends at originalDelegate, which does the
 * platform's default work. Node-info calls are the one path where the platform node is wrapped on
 * the way in and unwrapped again through info.info on the way out.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Accessibility delegate whose callbacks take the app's node wrappers. Every callback defaults to
 * the platform's own behaviour through originalDelegate (platformDelegate is the same object).
 * getBridge() gives the platform delegate to install on a view; it routes the platform calls here.
 */
public abstract class AccessibilityDelegateBase {
    /**
     * Shared by every instance built without its own delegate; the host view comes with each call,
     * so one default delegate serves all views.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();

    public final View.AccessibilityDelegate originalDelegate;
    public final View.AccessibilityDelegate platformDelegate;
    public final View.AccessibilityDelegate bridge;

    public AccessibilityDelegateBase() {
        this(DEFAULT_DELEGATE);
    }

    public AccessibilityDelegateBase(View.AccessibilityDelegate original) {
        this.originalDelegate = original;
        this.platformDelegate = original;
        // One bridge per delegate, made once, so getBridge returns the same object every time.
        this.bridge = new Bridge(this);
    }

    public final View.AccessibilityDelegate getBridge() {
        return bridge;
    }

    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return originalDelegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        originalDelegate.onInitializeAccessibilityEvent(host, event);
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        originalDelegate.onPopulateAccessibilityEvent(host, event);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return originalDelegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    public void sendAccessibilityEvent(View host, int eventType) {
        originalDelegate.sendAccessibilityEvent(host, eventType);
    }

    /** Default node info: hands the node to initializeNodeInfo. */
    public void onInitializeAccessibilityNodeInfo(View host, LayoutBoundsProvider info) {
        // NodeInfoCompat.of gives the node in the type initializeNodeInfo takes, so subclasses can
        // override that one method instead.
        initializeNodeInfo(host, NodeInfoCompat.of(info));
    }

    /** Default: the platform fills the node. */
    public void initializeNodeInfo(View host, NodeInfoCompat info) {
        // Unwraps to the platform node, so the default fill is the same as with no delegate
        // installed.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return originalDelegate.performAccessibilityAction(host, action, args);
    }

    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        return originalDelegate.getAccessibilityNodeProvider(host);
    }

    /** Platform delegate that forwards to the owner's callbacks. */
    public static final class Bridge extends View.AccessibilityDelegate {
        public final AccessibilityDelegateBase owner;

        public Bridge(AccessibilityDelegateBase owner) {
            // owner receives every platform callback; the bridge adds nothing on the way.
            this.owner = owner;
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            return owner.dispatchPopulateAccessibilityEvent(host, event);
        }

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            owner.onInitializeAccessibilityEvent(host, event);
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            owner.onPopulateAccessibilityEvent(host, event);
        }

        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
            return owner.onRequestSendAccessibilityEvent(host, child, event);
        }

        @Override
        public void sendAccessibilityEvent(View host, int eventType) {
            owner.sendAccessibilityEvent(host, eventType);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            // The platform node is wrapped here, and the owner's default path unwraps it again for
            // originalDelegate.
            owner.onInitializeAccessibilityNodeInfo(host, new NodeInfoCompat(info));
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            return owner.performAccessibilityAction(host, action, args);
        }

        @Override
        public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
            // With DEFAULT_DELEGATE this gives the platform's default, which is null.
            return owner.getAccessibilityNodeProvider(host);
        }
    }
}
