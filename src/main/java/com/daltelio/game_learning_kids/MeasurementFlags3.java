/*
 * Registers five measurement flags on one query built from the measurement URI in a static
 * initializer. Only the clear_global_params_on_uninstall flag is kept, in globalParamsFlag.
 */
package com.daltelio.game_learning_kids;

public final class MeasurementFlags3 implements FlagProvider2 {
    public static final ConfigFlag globalParamsFlag;

    static {
        UriQuery flags = new UriQuery(PhenotypeUris.getMeasurementUri(), true, true);
        flags.putBoolean("measurement.client.global_params", true);
        flags.putBoolean("measurement.service.global_params_in_payload", true);
        globalParamsFlag = flags.putBoolean("measurement.service.clear_global_params_on_uninstall", true);
        flags.putBoolean("measurement.service.global_params", true);
        flags.putLong("measurement.id.service.global_params", 0L);
    }
}
