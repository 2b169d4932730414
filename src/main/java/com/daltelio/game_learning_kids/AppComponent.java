package com.daltelio.game_learning_kids;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * A value handed out as it is: the application context at the root of the provider graph
 * (AppResources), or the result a launcher delivers at once. Also builds collection item infos.
 */
public final class AppComponent implements Provider4 {
    public final Object value;

    public AppComponent(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }

    /** The accessibility position of an item in a collection (not a heading). */
    public static AccessibilityNodeInfo.CollectionItemInfo obtainItemInfo(int rowIndex, int rowSpan,
                                                                          int columnIndex, int columnSpan,
                                                                          boolean selected) {
        return AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan,
                false, selected);
    }
}
