package com.daltelio.game_learning_kids;

import android.widget.AutoCompleteTextView;

/**
 * Told when the dropdown of an exposed dropdown menu closes: its end icon turns back.
 */
public final class DropdownPopupCallback implements AutoCompleteTextView.OnDismissListener {
    public final ExposedDropdownEndIconDelegate delegate;

    public DropdownPopupCallback(ExposedDropdownEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDismiss() {
        delegate.isDropdownPopupShowing = false;
        delegate.setEndIconChecked(false);
    }
}
