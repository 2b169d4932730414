package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * A ViewTagProperty read from the framework at or above its minimum API. propertyType 1 is the
 * pane title and 2 the state description (read by ViewTagProperty itself); 0 is the
 * screen-reader-focusable flag and 3 the heading flag, read here.
 */
public class AccessibilityViewTagProperty extends ViewTagProperty {
    public final int propertyType;

    public AccessibilityViewTagProperty(int key, Class tagType, int minApi, int propertyType) {
        super(key, tagType, 0, minApi);
        this.propertyType = propertyType;
    }

    public Object getFrameworkValue(View view) {
        switch (propertyType) {
            case 0:
                return view.isScreenReaderFocusable();
            case 3:
                return view.isAccessibilityHeading();
            default:
                return view.getTag(key);
        }
    }
}
