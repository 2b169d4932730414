package com.daltelio.game_learning_kids;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher whose callbacks do nothing until a subclass overrides the ones it needs.
 */
public abstract class TextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
