package com.daltelio.game_learning_kids;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Sets up a text field's end icon for the edit text the layout holds; registered with the layout
 * (addOnEditTextAttachedListener), it runs again for each edit text attached later.
 */
public interface EndIconConfigAction extends TextInputLayout.OnEditTextAttachedListener {
    void configureEndIcon(TextInputLayout layout);

    @Override
    default void onEditTextAttached(TextInputLayout layout) {
        configureEndIcon(layout);
    }
}
