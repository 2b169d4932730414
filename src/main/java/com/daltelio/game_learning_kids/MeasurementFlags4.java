/*
 * Defines boolean measurement configuration flags on one UriQuery over the measurement URI, each
 * defaulting to true. The static initializer sets the event safelist flag and keeps the two
 * store-safelist flags as fields.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

public final class MeasurementFlags4 implements Marker20 {

    public static final ConfigFlag storeNullSafelist;

    public static final ConfigFlag storeSafelist;

    static {
        Uri measurementUri = PhenotypeUris.getMeasurementUri();
        UriQuery uriQuery = new UriQuery(measurementUri, true, true);
        uriQuery.putBoolean("measurement.collection.event_safelist", true);
        storeNullSafelist = uriQuery.putBoolean("measurement.service.store_null_safelist", true);
        storeSafelist = uriQuery.putBoolean("measurement.service.store_safelist", true);
    }
}
