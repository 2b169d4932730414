package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Holder of the safelist flag; INSTANCE is the flag itself.
 */
public final class SecondaryBooleanFlag implements Marker20 {
    public static final ConfigFlag INSTANCE;

    static {
        Uri uri = PhenotypeUris.getMeasurementUri();
        INSTANCE = new UriQuery(uri, false, true).putBoolean("measurement.collection.event_safelist", true);
    }
}
