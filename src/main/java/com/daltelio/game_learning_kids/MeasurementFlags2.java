/*
 * Registers three boolean session flags, each defaulting to true, against the measurement URI when
 * the class is first loaded. Only the check-on-reset flag is kept in a static field; the other two
 * return values are discarded.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Measurement SDK feature flags for session management behaviour.
 */
public final class MeasurementFlags2
        implements Marker14 {

    public static final ConfigFlag SESSIONS_CHECK_ON_RESET_FLAG;

    static {
        Uri uri = PhenotypeUris.getMeasurementUri();
        UriQuery query = new UriQuery(uri, false, true);
        SESSIONS_CHECK_ON_RESET_FLAG = query.putBoolean(
                "measurement.client.sessions.check_on_reset_and_enable2", true);
        query.putBoolean("measurement.client.sessions.check_on_startup", true);
        query.putBoolean("measurement.client.sessions.start_session_before_view_screen", true);
    }
}
