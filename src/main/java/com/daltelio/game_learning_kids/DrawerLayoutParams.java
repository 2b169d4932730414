/*
 * Margin layout parameters that add a drawer gravity read from the standard layout_gravity
 * attribute, plus anchor, weight and open-state fields that no constructor here sets, so they
 * start at 0, 0.0 and false and copies do not carry them over.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerLayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchor;
    public int drawerGravity;
    public float weight;
    public boolean isOpen;

    public DrawerLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
        drawerGravity = 0;
    }

    public DrawerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawerGravity = 0;
        // Reads only android:layout_gravity; an unset attribute gives 0, and recycle returns the
        // TypedArray once the value is copied out.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
        this.drawerGravity = styledAttributes.getInt(0, 0);
        styledAttributes.recycle();
    }

    public DrawerLayoutParams(DrawerLayoutParams source) {
        super(source);
        drawerGravity = 0;
        this.drawerGravity = source.drawerGravity;
    }

    public DrawerLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        drawerGravity = 0;
    }

    public DrawerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        drawerGravity = 0;
    }
}
