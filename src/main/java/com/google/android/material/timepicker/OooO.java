/*
 * Holds a TimePickerView; OooO00o() reads a static TimePickerView field and the held view's class.
 */
package com.google.android.material.timepicker;

public final class OooO {
    public final TimePickerView OooO00o;

    public final void OooO00o() {
        int unused = TimePickerView.OooOO0;
        OooO00o.getClass();
    }

    public OooO(TimePickerView view) {
        OooO00o = view;
    }
}
