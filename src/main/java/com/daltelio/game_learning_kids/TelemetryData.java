package com.daltelio.game_learning_kids;

import android.os.Parcelable;

/**
 * The method-call telemetry a client reports.
 */
public interface TelemetryData extends Parcelable {
}
