/*
 * Reads a TextView's horizontal-scrolling flag by reflection, passing false as the default.
 * configureBuilder leaves the StaticLayout builder untouched.
 */
package com.daltelio.game_learning_kids;

import android.text.StaticLayout;
import android.widget.TextView;

public class TextLayoutHelper {
    public boolean isHorizontallyScrolling(final TextView textView) {
        return (Boolean)ReflectiveInvoker.invokeMethod(textView, "getHorizontallyScrolling", Boolean.FALSE);
    }
    
    public void configureBuilder(final StaticLayout.Builder builder, final TextView textView) {
    }
}
