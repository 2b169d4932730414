package com.google.android.material.timepicker;

public class ClockFaceView {
}
