/*
 * Clears parts of a TextInputLayout's end-icon setup in initialize, with the constructor's mode
 * picking which parts are cleared.
 */
package com.daltelio.game_learning_kids;

import com.google.android.material.textfield.TextInputLayout;

public final class EndIconResetter extends EndIconDelegate {
    public final int mode;

    @Override
    public final void initialize() {
        TextInputLayout textInputLayout = super.textInputLayout;
        switch (this.mode) {
            // Mode 0 removes only the click and long-click listeners and leaves the drawable and
            // description in place.
            case 0:
                textInputLayout.setEndIconOnClickListener(null);
                textInputLayout.setEndIconOnLongClickListener(null);
                return;
            // Any other mode removes the click listener, drawable and content description, but
            // leaves the long-click listener set.
            default:
                textInputLayout.setEndIconOnClickListener(null);
                textInputLayout.setEndIconDrawable(null);
                textInputLayout.setEndIconContentDescription(null);
                return;
        }
    }

    public EndIconResetter(TextInputLayout textInputLayout, int i) {
        super(textInputLayout);
        this.mode = i;
    }
}
