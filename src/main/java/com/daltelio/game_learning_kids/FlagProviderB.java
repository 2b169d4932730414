package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Holder of the service flags the config readers read. FLAG, flag, flagValue and featureEnabled
 * are the readers' names for its flags.
 */
public final class FlagProviderB {
    public static final ConfigFlag FLAG;
    public static final ConfigFlag flag;
    public static final ConfigFlag flagValue;
    public static final ConfigFlag featureEnabled;

    static {
        Uri uri = PhenotypeUris.getMeasurementUri();
        UriQuery query = new UriQuery(uri, false, true);
        FLAG = query.putBoolean("measurement.service.configurable_service_limits", true);
        flag = query.putBoolean("measurement.client.configurable_service_limits", true);
        flagValue = query.putBoolean("measurement.service.consent.params_in_payload", true);
        featureEnabled = query.putBoolean("measurement.service.audience.fix_skip_audience_with_failed_filters", true);
    }
}
