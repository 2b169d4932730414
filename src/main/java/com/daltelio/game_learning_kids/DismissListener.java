/*
 * When the dropdown closes, this marks the owner to ignore its next click, records the dismissal
 * time in milliseconds and unchecks the end icon.
 */
package com.daltelio.game_learning_kids;

import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final ExposedDropdownEndIconDelegate owner;

    public DismissListener(ExposedDropdownEndIconDelegate exposedDropdownEndIconDelegate) {
        this.owner = exposedDropdownEndIconDelegate;
    }

    @Override
    public final void onDismiss() {
        this.owner.ignoreNextClick = true;
        this.owner.lastDismissTime = System.currentTimeMillis();
        this.owner.setEndIconChecked(false);
    }
}
