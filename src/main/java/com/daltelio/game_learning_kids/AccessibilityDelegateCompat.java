package com.daltelio.game_learning_kids;

import android.view.View;

/** An AccessibilityDelegateBase for whole layouts (the drawer uses it). */
public abstract class AccessibilityDelegateCompat extends AccessibilityDelegateBase {
    public AccessibilityDelegateCompat() {
        super();
    }

    public AccessibilityDelegateCompat(View.AccessibilityDelegate original) {
        super(original);
    }
}
