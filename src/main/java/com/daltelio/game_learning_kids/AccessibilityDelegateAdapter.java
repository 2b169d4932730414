package com.daltelio.game_learning_kids;

import android.view.View;

/** An AccessibilityDelegateBase for single child views (the clock face's labels use it). */
public abstract class AccessibilityDelegateAdapter extends AccessibilityDelegateBase {
    public AccessibilityDelegateAdapter() {
        super();
    }

    public AccessibilityDelegateAdapter(View.AccessibilityDelegate original) {
        super(original);
    }
}
