/*
 * Removes what a TextInputLayout end icon attached to its edit text after the layout leaves that
 * icon's mode. The index decides which delegate type the target is cast to and which earlier mode
 * triggers cleanup. Each branch posts a TaskDispatcher with its own code to the edit text and
 * clears only the listeners it can match.
 */
package com.daltelio.game_learning_kids;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class IndexedTarget implements TargetEntry {

    public final int index;

    public final EndIconContext target;

    public IndexedTarget(EndIconContext target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * The field's end icon mode changed away from the target's (index 0 clear text, 1 dropdown,
     * 2 password toggle): the listeners that mode put on the edit text come off again.
     */
    @Override
    public final void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
        EditText editText = textInputLayout.getEditText();
        // A layout with no edit text has nothing to clean up.
        if (editText == null) {
            return;
        }
        // Index and previous mode must match as a pair; for example, index 1 with a previous
        // clear-text mode does nothing.
        if (index == 0 && previousIcon == TextInputLayout.END_ICON_CLEAR_TEXT) {
            editText.post(new TaskDispatcher(editText, this, 20));
            // The focus listener is cleared only if it is still the delegate's own, so a listener
            // installed by other code survives.
            if (editText.getOnFocusChangeListener() == ((ClearTextEndIconDelegate) target).layoutChangeListener) {
                editText.setOnFocusChangeListener(null);
            }
        } else if (index == 1 && previousIcon == TextInputLayout.END_ICON_DROPDOWN_MENU) {
            // Relies on the dropdown mode's edit text being an AutoCompleteTextView; a plain
            // EditText here would throw ClassCastException.
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
            autoCompleteTextView.post(new TaskDispatcher(autoCompleteTextView, this, 22));
            if (autoCompleteTextView.getOnFocusChangeListener() == ((ExposedDropdownEndIconDelegate) target).dropdownTouchListener) {
                autoCompleteTextView.setOnFocusChangeListener(null);
            }
            autoCompleteTextView.setOnTouchListener(null);
            if (ExposedDropdownEndIconDelegate.IS_LOLLIPOP_OR_LATER) {
                autoCompleteTextView.setOnDismissListener(null);
            }
        } else if (index == 2 && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
            editText.post(new TaskDispatcher(editText, this, 23));
        }
    }
}
