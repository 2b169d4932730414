package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Holder of the flag that turns on the fallback dispatch of an event.
 */
public final class BooleanFlag2 {
    public static final ConfigFlag FLAG;

    static {
        Uri uri = PhenotypeUris.getMeasurementUri();
        FLAG = new UriQuery(uri, false, true).putBoolean("measurement.client.dispatch_fallback", false);
    }
}
