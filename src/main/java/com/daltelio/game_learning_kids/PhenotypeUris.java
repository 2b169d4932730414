/*
 * Lazily builds a content URI and caches it in a static map keyed by the package name.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

public abstract class PhenotypeUris {
    public static final ArrayMap store = new ArrayMap();

    // Builds the phenotype content URI for the measurement package once and caches it.
    public static synchronized Uri getMeasurementUri() {
        ArrayMap map = store;
        Uri cached = (Uri) map.getOrDefault("com.google.android.gms.measurement", null);
        if (cached == null) {
            // Uri.encode leaves letters, digits and dots unescaped, so the package name appears
            // unchanged as the path segment.
            Uri uri = Uri.parse("content://com.google.android.gms.phenotype/"
                    .concat(String.valueOf(Uri.encode("com.google.android.gms.measurement"))));
            map.put("com.google.android.gms.measurement", uri);
            return uri;
        }
        return cached;
    }
}
