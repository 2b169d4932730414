package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * The measurement flags' URI, shared with {@link PhenotypeUris}.
 */
public abstract class MeasurementUris {
    public static Uri getMeasurementUri() {
        return PhenotypeUris.getMeasurementUri();
    }
}
