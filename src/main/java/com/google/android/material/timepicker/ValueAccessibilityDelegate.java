/*
 * Describes one clock face value to accessibility services: the base delegate fills in the node,
 * then the node is chained after the previous value and marked as an item in a collection.
 */
package com.google.android.material.timepicker;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.daltelio.game_learning_kids.AccessibilityApi22;
import com.daltelio.game_learning_kids.AccessibilityDelegateAdapter;
import com.daltelio.game_learning_kids.AppComponent;
import com.daltelio.game_learning_kids.LayoutBoundsProvider;
import com.daltelio.game_learning_kids.R;

public final class ValueAccessibilityDelegate extends AccessibilityDelegateAdapter {
    public final ClockFaceView clockFace;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, LayoutBoundsProvider nodeInfo) {
        View.AccessibilityDelegate delegate = super.originalDelegate;
        AccessibilityNodeInfo info = nodeInfo.info;
        delegate.onInitializeAccessibilityNodeInfo(view, info);
        // Each value view needs an Integer tag under material_value_index; unboxing throws if the
        // tag is missing.
        int intValue = (Integer) view.getTag(R.id.material_value_index);
        // Each item after the first is announced after the previous entry of textViewPool; traversal
        // order needs API 22 or later.
        if (intValue > 0) {
            // Example: a view tagged 3 is announced after entry 2 of textViewPool; the view tagged
            // 0 gets no link.
            View previousView = (View) clockFace.textViewPool.get(intValue - 1);
            if (Build.VERSION.SDK_INT >= 22) {
                AccessibilityApi22.setTraversalAfter(previousView, info);
            }
        }
        // The collection item info is built from the view's index and whether it is selected.
        nodeInfo.setCollectionItemInfo(AppComponent.obtainItemInfo(0, 1, intValue, 1, view.isSelected()));
    }

    public ValueAccessibilityDelegate(ClockFaceView view) {
        clockFace = view;
    }
}
