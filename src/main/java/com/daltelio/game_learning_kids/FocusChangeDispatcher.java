/*
 * Focus listener that reacts in one of three ways, chosen by the mode given to the constructor,
 * and acts on the target object given with it. Mode 0 does nothing. Mode 1 shows or hides a
 * clear-text end icon based on focus and field content. Any other mode updates an exposed-dropdown
 * end icon. The target is cast to the delegate type that matches the mode, so a mismatched pair
 * fails with a ClassCastException on the first focus change.
 */
package com.daltelio.game_learning_kids;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

    public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

        // 0: search view query field, 1: clear-text end icon, otherwise: exposed dropdown end icon
        public final int mode;
        public final Object target;

        public FocusChangeDispatcher(Object target, int mode) {
            this.mode = mode;
            this.target = target;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            boolean enabled = true;
            boolean showIcon = true;
            ClearTextEndIconDelegate clearTextDelegate;
            // Mode is fixed at construction, so each instance always takes the same branch.
            switch (this.mode) {
                case 0:
                    // SearchView keeps its query focus listener package-private in appcompat 1.2.0
                    // (set only through setOnQueryTextFocusChangeListener, no getter); the SearchView
                    // tells that listener itself, so nothing public is left to call.
                    break;
                case 1:
                    // The icon should show only when the field both has focus and holds text. For
                    // example, a focused but empty field gives false, and so does unfocused text.
                    if (!TextUtils.isEmpty(((EditText) view).getText()) && hasFocus) {
                        showIcon = true;
                    } else {
                        showIcon = false;
                    }

                    clearTextDelegate = (ClearTextEndIconDelegate) this.target;
                    // The hasFocus parameter is reused here as the animate flag. It starts true
                    // and ends equal to showIcon, so the caller's focus value no longer matters
                    // past this point.
                    hasFocus = enabled;
                    if (!showIcon) {
                        hasFocus = false;
                    }

                    // Called on every focus change in this mode, both gaining and losing focus, so
                    // the delegate must handle repeated calls with the same value.
                    clearTextDelegate.animateEndIcon(hasFocus);
                    break;
                default:
                    // Any mode other than 0 or 1 lands here. The layout's end icon is marked
                    // active exactly while the field has focus.
                    ExposedDropdownEndIconDelegate dropdownDelegate = (ExposedDropdownEndIconDelegate) this.target;
                    ((EndIconContext) dropdownDelegate).textInputLayout.setEndIconActivated(hasFocus);
                    if (!hasFocus) {
                        boolean isLollipopOrLater = ExposedDropdownEndIconDelegate.IS_LOLLIPOP_OR_LATER;
                        // Losing focus clears the icon's checked state and resets the
                        // skip-next-click flag. This stops a stale flag from carrying over to the
                        // next time the field gains focus.
                        dropdownDelegate.setEndIconChecked(false);
                        dropdownDelegate.ignoreNextClick = false;
                    }
            }

        }
    }
