/*
 * Exposes a Chip's virtual accessibility children: id 0 for the chip body and id 1 for its close
 * icon. getVisibleVirtualViews decides which ids exist. onPopulateNodeForVirtualView then fills
 * each node, giving only the close icon a description, real bounds, a click action and an enabled
 * state.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    /**
     * The base helper is built on chip2, while every query in this class goes to the chip field.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // Id 0 is always listed, so the list is never empty.
        arrayList.add(0);
        Rect rect = Chip.OooO0O0;
        Chip chip = this.chip;
        // Id 1 is listed only when OooO0Oo() holds, the drawable exists with closeIconVisible set,
        // and OooO00o_7 is non-null.
        if (chip.OooO0Oo()) {
            ChipDrawable chipDrawable = chip.OooO00o_9;
            if ((chipDrawable != null && chipDrawable.closeIconVisible) && chip.OooO00o_7 != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, NodeInfoCompat nodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.info;
        // Any id other than 1 gets an empty description and the static Chip.OooO0O0 bounds.
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.OooO0O0);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            // Without an explicit description, the resource string is formatted with the chip
            // text, or with "" when the text is empty. The result is trimmed.
            CharSequence text = chip.getText();
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, TextUtils.isEmpty(text) ? "" : text).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.OooO0O0(chip));
        nodeInfoCompat.addAction(NodeAction.CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
