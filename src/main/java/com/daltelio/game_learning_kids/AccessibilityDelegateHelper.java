/*
 * Adjusts the accessibility node info a view exposes, choosing behaviour by a kind number fixed at
 * construction. Every branch first lets the wrapped original delegate fill in the node. Kind 0 and
 * any other unlisted value then strip the collection info. Kind 1 instead replaces the node text
 * with a toggle description read from the owner's context.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityDelegateHelper extends AccessibilityDelegateBase {

    /**
     * For kind 1 this must be an AnimationHelper, because the cast in that branch depends on it.
     */
    public final Object owner;
    public final int kind;

    public AccessibilityDelegateHelper(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void initializeNodeInfo(View host, NodeInfoCompat accessibilityNodeInfo) {
        AccessibilityNodeInfo info = accessibilityNodeInfo.info;
        View.AccessibilityDelegate delegate = super.originalDelegate;
        switch (kind) {
            case 0:
                delegate.onInitializeAccessibilityNodeInfo(host, info);
                info.setCollectionInfo(null);
                break;
            case 1:
                delegate.onInitializeAccessibilityNodeInfo(host, info);
                AnimationHelper animHelper = (AnimationHelper) owner;
                // A visible toggle view gives the text for switching to year selection; otherwise
                // the text is for switching to day selection.
                int toggleDescriptionRes = animHelper.toggleView.getVisibility() == View.VISIBLE ? R.string.mtrl_picker_toggle_to_year_selection : R.string.mtrl_picker_toggle_to_day_selection;
                String description = animHelper.getContext().getString(toggleDescriptionRes);
                accessibilityNodeInfo.setNodeText(description);
                break;
            default:
                delegate.onInitializeAccessibilityNodeInfo(host, info);
                info.setCollectionInfo(null);
                break;
        }
    }
}
