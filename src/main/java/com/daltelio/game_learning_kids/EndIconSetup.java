/*
 * Attaches one of three end-icon behaviours to a TextInputLayout, picked by the mode given at
 * construction: 0 for a clear-text icon, 1 for an exposed dropdown, and any other value for a
 * checkable icon. Each branch casts the stored EndIconContext to the delegate subtype that matches
 * its mode, so that mode and delegate must be passed in matching pairs or the cast throws
 * ClassCastException. Every branch reads the layout's edit text, and each one re-registers that
 * delegate's text watcher on it so the icon can follow later edits.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.Drawable;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EndIconSetup implements EndIconConfigAction {
    public final int mode;
    public final EndIconContext delegate;

    public EndIconSetup(EndIconContext endIconContext, int mode) {
        this.mode = mode;
        this.delegate = endIconContext;
    }

    @Override
    public final void configureEndIcon(TextInputLayout layout) {
        int mode = this.mode;
        EndIconContext endIconContext = this.delegate;

        // Mode 0 and mode 1 assume the layout already has an edit text, since both use its result
        // straight away.
        switch (mode) {
            case 0:
                // Logic from ClearTextEndIcon
                EditText editText = layout.getEditText();
                // Visible only while the field is focused and holds text; for example, focused
                // with "ab" shows the icon, while focused but empty, or holding text but
                // unfocused, hides it.
                layout.setEndIconVisible(editText.hasFocus() && editText.getText().length() > 0);
                layout.setEndIconCheckable(false);

                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) endIconContext;

                editText.setOnFocusChangeListener(delegate.layoutChangeListener);

                // Add watcher to control visibility of end icon when text is added/removed
                TextChangeWatcher textChangeWatcher = delegate.editTextFocusListener;
                // Removing before adding keeps a single registration when configureEndIcon runs
                // more than once, since a TextView would otherwise call the same watcher twice per
                // edit.
                editText.removeTextChangedListener(textChangeWatcher);
                editText.addTextChangedListener(textChangeWatcher);
                break;
            case 1:
                // Logic from DropDownEndIcon
                EditText editText_ddl = layout.getEditText();

                if (!(editText_ddl instanceof AutoCompleteTextView)) {
                    throw new RuntimeException(
                            "EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
                }

                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText_ddl;
                ExposedDropdownEndIconDelegate delegate_ddl = (ExposedDropdownEndIconDelegate) endIconContext;

                // Read once and used twice: it decides both whether the popup background is chosen
                // below and whether the dismiss listener is attached.
                boolean popupBackgroundSupported = ExposedDropdownEndIconDelegate.IS_LOLLIPOP_OR_LATER;
                // Pick the popup background that matches the box background mode
                if (popupBackgroundSupported) {
                    int boxBackgroundMode = delegate_ddl.textInputLayout.getBoxBackgroundMode();
                    Drawable drawable;
                    // Only the outline and filled box modes get a dropdown background here; any
                    // other box mode leaves the dropdown's current background untouched.
                    if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
                        drawable = delegate_ddl.popupDrawable;
                        autoCompleteTextView.setDropDownBackgroundDrawable(drawable);
                    } else if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_FILLED) {
                        drawable = delegate_ddl.dropdownPopupBackground;
                        autoCompleteTextView.setDropDownBackgroundDrawable(drawable);
                    }
                }

                ExposedDropdownEndIconDelegate.setUpDropdownBackground(delegate_ddl,
                        autoCompleteTextView);

                autoCompleteTextView.setOnTouchListener(
                        new DropdownTouchListener(delegate_ddl, autoCompleteTextView));
                autoCompleteTextView.setOnFocusChangeListener(delegate_ddl.dropdownTouchListener);

                if (popupBackgroundSupported) {
                    autoCompleteTextView.setOnDismissListener(new DismissListener(delegate_ddl));
                }

                // Threshold is the minimum number of typed characters before the dropdown filters
                // and shows suggestions.
                autoCompleteTextView.setThreshold(0);

                EndIconTextWatcher endIconTextWatcher = delegate_ddl.dropdownFocusListener;
                // Same remove-then-add step as mode 0, so repeated configuration never registers
                // this watcher twice.
                autoCompleteTextView.removeTextChangedListener(endIconTextWatcher);
                autoCompleteTextView.addTextChangedListener(endIconTextWatcher);

                layout.setEndIconCheckable(true);
                // Passing null clears the error icon drawable, so no error icon is drawn in this
                // mode.
                layout.setErrorIconDrawable(null);
                // A field with no key listener cannot be typed into, so the end icon is marked not
                // important for accessibility.
                if (autoCompleteTextView.getKeyListener() == null) {
                    // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO.
                    delegate_ddl.endIconView.setImportantForAccessibility(2);
                }

                // What setTextInputAccessibilityDelegate does, with the app's delegate: it goes on the edit text.
                autoCompleteTextView.setAccessibilityDelegate(delegate_ddl.editTextAttachListener.getBridge());
                layout.setEndIconVisible(true);
                break;
            default:
                // Logic from CheckableEndIcon
                TextView textView = layout.getEditText();
                layout.setEndIconVisible(true);
                layout.setEndIconCheckable(true);

                CheckableEndIconDelegate checkableDelegate = (CheckableEndIconDelegate) endIconContext;
                // Sets the icon's checked state to the opposite of what the static isChecked
                // reports for this delegate.
                checkableDelegate.endIconView.setChecked(!CheckableEndIconDelegate.isChecked(checkableDelegate));

                EndIconTextWatcher endIconTextWatcher1 = checkableDelegate.textWatcher;
                // Remove-then-add again keeps the watcher registered only once across repeated
                // calls.
                textView.removeTextChangedListener(endIconTextWatcher1);
                textView.addTextChangedListener(endIconTextWatcher1);
                break;
        }
    }
}
