package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a platform AccessibilityNodeInfo; info and nodeInfo name the same node. The ids record the
 * virtual descendant this node stands for and its virtual parent, -1 meaning the host view itself.
 */
public class LayoutBoundsProvider {
    public static final String BOOLEAN_PROPERTY_KEY = "androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY";

    public final AccessibilityNodeInfo info;
    public final AccessibilityNodeInfo nodeInfo;
    public int virtualDescendantId = -1;
    public int parentVirtualDescendantId = -1;
    public int parentId = -1;

    public LayoutBoundsProvider(AccessibilityNodeInfo info) {
        this.info = info;
        this.nodeInfo = info;
    }

    public final void setClassName(CharSequence className) {
        info.setClassName(className);
    }

    public final void setText(CharSequence text) {
        info.setText(text);
    }

    public final void setNodeText(CharSequence text) {
        setText(text);
    }

    public final void setHintText(CharSequence hint) {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            info.setHintText(hint);
        } else {
            info.getExtras().putCharSequence("androidx.view.accessibility.AccessibilityNodeInfoCompat.HINT_TEXT_KEY", hint);
        }
    }

    /** Sets or clears one bit of the boolean properties kept in the node's extras. */
    public final void setBooleanProperty(int property, boolean value) {
        Bundle extras = info.getExtras();
        if (extras != null) {
            int flags = extras.getInt(BOOLEAN_PROPERTY_KEY, 0) & ~property;
            extras.putInt(BOOLEAN_PROPERTY_KEY, flags | (value ? property : 0));
        }
    }

    /** Adds the actions given as a platform bit mask. */
    public final void addAction(int action) {
        info.addAction(action);
    }

    public final void addAction(AccessibilityActionCompat action) {
        info.addAction((AccessibilityNodeInfo.AccessibilityAction) action.action);
    }

    /** Takes a platform CollectionItemInfo; anything else clears the item info. */
    public final void setCollectionItemInfo(Object itemInfo) {
        info.setCollectionItemInfo(itemInfo instanceof AccessibilityNodeInfo.CollectionItemInfo
                ? (AccessibilityNodeInfo.CollectionItemInfo) itemInfo : null);
    }

    public final void getBounds(Rect rect) {
        info.getBoundsInParent(rect);
    }
}
