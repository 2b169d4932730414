package com.daltelio.game_learning_kids;

import android.os.Build;
import android.view.View;

/**
 * Reads a view property from the framework on newer API levels,
 * or from a view tag on older ones.
 */
public abstract class ViewTagProperty {
    public ViewTagProperty(int key, Class tagType, int reserved, int minApiInclusive) {
        this.key = key;
        this.tagType = tagType;
        this.minApi = minApiInclusive;
    }

    public final int key;
    public final Class tagType;
    public final int minApi;

    /**
     * @param view the view to read the value from
     * @return the framework value when the API level is at least the minimum,
     * otherwise the tag value, or null if the tag isn't of the expected type
     */
    public final Object getValue(View view) {
        if (Build.VERSION.SDK_INT >= minApi) {
            // At or above minApi, this must be an AccessibilityViewTagProperty, or the cast
            // throws. Types 1 and 2 call the framework getters directly.
            AccessibilityViewTagProperty property = (AccessibilityViewTagProperty) this;
            switch (property.propertyType) {
                case 1:
                    return view.getAccessibilityPaneTitle();
                case 2:
                    return view.getStateDescription();
                default:
                    return property.getFrameworkValue(view);
            }
        } else {
            // Older platforms keep the value in the view tag under key.
            Object result = view.getTag(key);

            return tagType.isInstance(result) ? result : null;
        }
    }
}
