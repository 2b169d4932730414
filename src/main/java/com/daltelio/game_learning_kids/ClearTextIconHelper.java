package com.daltelio.game_learning_kids;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The clear-text end icon of a text field: shown while the field holds text.
 */
public final class ClearTextIconHelper extends EndIconDelegate {
    public final TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            textInputLayout.setEndIconVisible(editable.length() > 0);
        }
    };

    public ClearTextIconHelper(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }
}
