/*
 * Defines one boolean measurement flag, built once in the static initializer from the measurement
 * URI, with a default of false.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

public final class ClickIdentifierFlags implements ClickIdentifierConfig {
    public static final ConfigFlag clickIdentifierControl;

    static {
        Uri uri = PhenotypeUris.getMeasurementUri();
        clickIdentifierControl = new UriQuery(uri, false, true).putBoolean("measurement.service.click_identifier_control", false);
    }
}
