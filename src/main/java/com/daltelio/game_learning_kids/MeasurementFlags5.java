/*
 * Registers, once at class load, one boolean measurement flag, defaulting to false, for disabling
 * the Firebase instance ID.
 */
package com.daltelio.game_learning_kids;

public final class MeasurementFlags5 implements MarkerInterface8 {
    public static final ConfigFlag disableInstanceIdFlag;

    static {
        disableInstanceIdFlag = new UriQuery(PhenotypeUris.getMeasurementUri(), false, true).putBoolean("measurement.integration.disable_firebase_instance_id", false);
    }
}
