package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/** A spinner that shows its choices in the app's own drop-down popup. */
public class SpinnerPopupHost extends Spinner {
    public SpinnerPopupApi popup;

    public SpinnerPopupHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.popup = new DropdownPopup(context, attrs, android.R.attr.spinnerStyle, this);
    }

    public SpinnerPopupApi getInternalPopup() {
        return popup;
    }

}
