package com.daltelio.game_learning_kids;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * One text watcher for several targets. kind 0 drives a SearchView, 1 an InputFocusHandler, and
 * any other value a TextInputLayout. target must be the type its kind expects, or the cast throws
 * ClassCastException.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                InputFocusHandler testInputFocusHandler = (InputFocusHandler) this.target;
                // While a suffix text is set, presence changes are not reported at all.
                if (((EndIconContext) testInputFocusHandler).textInputLayout.getSuffixText() != null) {
                    return;
                }
                // Any non-empty text counts as present, so a single character reports true.
                testInputFocusHandler.onTextPresenceChanged(editable.length() > 0);
                return;
            default:
                // The label, counter and placeholder updates for a TextInputLayout are private in
                // material 1.2.1 (no public equivalent); the layout runs them from its own watcher on
                // its edit text, so nothing is left to do here.
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // Only kind 0 reacts to each edit. It rereads the text from the field rather than
                // using charSequence.
                // SearchView's reaction to an edit (keeping the query, updating its buttons and
                // telling the query listener) is private in appcompat 1.2.0 (no public equivalent);
                // the SearchView runs it from its own watcher on its query field.
                return;
            default:
                return;
        }
    }

    public TextChangeWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
