/*
 * Registers three boolean flags, each defaulting to true, on one query over the measurement uri
 * when the class is first loaded. Callers then read them from the static fields.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Holder of the boolean client flags; the flags holder memoizes one instance.
 */
public final class BooleanFlag implements AnalyticsConfig, BooleanFlagProvider, FlagsRepository {
    public static final ConfigFlag enabledFlag;
    public static final ConfigFlag flag;
    public static final ConfigFlag INSTANCE;

    static {
        Uri uri = PhenotypeUris.getMeasurementUri();
        // All three flags come from this single query, so they share its uri and settings.
        UriQuery query = new UriQuery(uri, false, true);
        enabledFlag = query.putBoolean("measurement.client.sessions.check_on_startup", true);
        flag = query.putBoolean("measurement.client.deep_link_referrer_fix", true);
        INSTANCE = query.putBoolean("measurement.client.ad_impression_dedupe", true);
    }
}
