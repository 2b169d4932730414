/*
 * Reads one of two Android accessibility booleans from a view, chosen by variant, and passes its
 * id and class details to its superclass as a view tag property.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public final class AccessibilityFlagProperty extends ViewTagProperty {
    public final int variant;
    public AccessibilityFlagProperty(int id, int variant) {
        super(id, Boolean.class, 0, 28);
        this.variant = variant;
    }

public AccessibilityFlagProperty(int id, int contentChangeType, int minSdk, int variant) {
        super(id, CharSequence.class, contentChangeType, minSdk);
        this.variant = variant;
    }

    public Boolean getAccessibilityFlag(View view) {
        // Any variant other than 0, not just 1, falls through to the heading check.
        if (this.variant == 0) return view.isScreenReaderFocusable();
        else return view.isAccessibilityHeading();
    }
}
