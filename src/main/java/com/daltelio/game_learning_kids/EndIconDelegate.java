package com.daltelio.game_learning_kids;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Behaviour of one end icon mode of a text field. initialize (also named setUp) sets
 * the icon up; the base one leaves the field without an icon action.
 */
public abstract class EndIconDelegate extends ClearIconDelegate {
    public EndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    public void initialize() {
        textInputLayout.setEndIconOnClickListener(null);
    }

    public void setUp() {
        initialize();
    }

    /** Whether the icon shows in the given end icon mode; 0 is no icon. */
    public boolean isEndIconVisible(int endIconMode) {
        return endIconMode != 0;
    }

    public void onSuffixVisibilityChanged(boolean visible) {
    }
}
