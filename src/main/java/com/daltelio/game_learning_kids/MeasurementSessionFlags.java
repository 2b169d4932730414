/*
 * Declares one boolean config flag under the measurement session-id key, with true passed
 * alongside the key.
 */
package com.daltelio.game_learning_kids;

public final class MeasurementSessionFlags implements FlagProvider {
    public static final ConfigFlag<Boolean> CLIENT_SESSION_ID_ENABLED =
            new XflightValueFlag(
                            PhenotypeUris.getMeasurementUri(), true, true)
                    .putBoolean("measurement.sessionid.enable_client_session_id", true);
}
