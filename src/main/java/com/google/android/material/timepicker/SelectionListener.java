/*
 * Click listener that TimePickerView sets on both its hour and minute chips; it holds that picker
 * for each click.
 */
package com.google.android.material.timepicker;

import android.view.View;

public final class SelectionListener implements View.OnClickListener {
    public final TimePickerView picker;

    @Override
    public final void onClick(View view) {
        int unused = TimePickerView.OooOO0;
        picker.getClass();
    }

    public SelectionListener(TimePickerView view) {
        picker = view;
    }
}
