/*
 * Registers one boolean flag, defaulting to true, against the measurement uri when the class first
 * loads.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Holder of the upload batching flag.
 */
public final class BooleanFlagConfig implements Marker18 {
    public static final ConfigFlag booleanFlag;

    static {
        Uri uri = PhenotypeUris.getMeasurementUri();
        booleanFlag = new UriQuery(uri, false, true).putBoolean("measurement.upload.file_lock_state_check", true);
    }
}
