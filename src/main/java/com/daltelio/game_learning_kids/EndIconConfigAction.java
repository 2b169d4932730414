package com.daltelio.game_learning_kids;

import com.google.android.material.textfield.TextInputLayout;

/** Sets up a text field's end icon for the edit text the layout holds. */
public interface EndIconConfigAction {
    void configureEndIcon(TextInputLayout layout);
}
