package com.daltelio.game_learning_kids;

import android.util.SparseArray;

/**
 * Numeric codes run 0 to 4 in declaration order, with -1 reserved for UNRECOGNIZED.
 */
public enum NetworkPolicy {
    DEFAULT,
    UNMETERED_ONLY,
    UNMETERED_OR_DAILY,
    FAST_IF_RADIO_AWAKE,
    NEVER,
    UNRECOGNIZED;

    // Maps numeric values to policies; the map is built but not kept.
    static {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, DEFAULT);
        sparseArray.put(1, UNMETERED_ONLY);
        sparseArray.put(2, UNMETERED_OR_DAILY);
        sparseArray.put(3, FAST_IF_RADIO_AWAKE);
        sparseArray.put(4, NEVER);
        sparseArray.put(-1, UNRECOGNIZED);
    }
}
