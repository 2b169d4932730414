/*
 * Declares one boolean configuration flag, defaulting to true, read from the measurement URI.
 */
package com.daltelio.game_learning_kids;

public final class DeeplinkFlags implements Marker35, DeeplinkFlagsApi {
    public static final ConfigFlag deeplinkFlag = (new UriQuery(PhenotypeUris.getMeasurementUri(), false, true)).putBoolean("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
}
