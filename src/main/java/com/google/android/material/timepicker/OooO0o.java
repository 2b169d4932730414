package com.google.android.material.timepicker;

import android.view.View;

public final class OooO0o implements View.OnClickListener {
    public final TimePickerView OooO00o;

    @Override
    public final void onClick(View view) {
        int unused = TimePickerView.OooOO0;
        OooO00o.getClass();
    }

    public OooO0o(TimePickerView view) {
        OooO00o = view;
    }
}
