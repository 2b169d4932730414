package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Holder of the ad flag the integer reader narrows.
 */
public final class AdFlagValues {
    public final ConfigFlag longFlag;

    public AdFlagValues() {
        this.longFlag = new UriQuery(PhenotypeUris.getMeasurementUri(), false, true).putLong("measurement.ad_id_cache_time", 10000L);
    }
}
