/*
 * Text watcher that acts on one of two end-icon delegates, picked by mode. Mode 0 treats the
 * delegate as an exposed-dropdown delegate and, after each edit, makes its end icon's checked
 * state match whether the dropdown popup is showing. Mode 1 treats it as a checkable delegate and
 * flips its checked state before each change. The delegate passed in must match the mode, or the
 * cast throws ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.text.Editable;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public final class EndIconTextWatcher extends TextWatcherAdapter {
    public final EndIconDelegate delegate;
    public final int mode;

    public EndIconTextWatcher(EndIconDelegate endIconDelegate, int mode) {
        this.mode = mode;
        this.delegate = endIconDelegate;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.mode == 0) {
            ExposedDropdownEndIconDelegate exposedDropdownEndIconDelegate = (ExposedDropdownEndIconDelegate) this.delegate;
            EditText editText = ((EndIconDelegate) exposedDropdownEndIconDelegate).textInputLayout.getEditText();
            if (editText instanceof AutoCompleteTextView) {
                final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
                // With touch exploration on, an editable field whose end icon doesn't have focus
                // closes its dropdown as the user types.
                if (exposedDropdownEndIconDelegate.accessibilityManager.isTouchExplorationEnabled() && autoCompleteTextView.getKeyListener() != null && !exposedDropdownEndIconDelegate.endIconView.hasFocus()) {
                    autoCompleteTextView.dismissDropDown();
                }
                // Posting puts the check on the view's message queue, so it runs later and reads
                // the popup state after any dismissDropDown call above.
                autoCompleteTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isPopupShowing = autoCompleteTextView.isPopupShowing();
                        exposedDropdownEndIconDelegate.setEndIconChecked(isPopupShowing);
                        exposedDropdownEndIconDelegate.isDropdownPopupShowing = isPopupShowing;
                    }
                });
                return;
            }
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (this.mode == 1) {
            CheckableEndIconDelegate checkableEndIconDelegate = (CheckableEndIconDelegate) this.delegate;
            checkableEndIconDelegate.checkable.setChecked(!CheckableEndIconDelegate.isChecked(checkableEndIconDelegate));
        }
    }
}
