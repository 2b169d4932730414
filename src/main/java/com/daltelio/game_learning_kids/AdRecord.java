package com.daltelio.game_learning_kids;

/**
 * A promotion a dialog shows: the store id of the promoted app and the key its clicks are
 * recorded under.
 */
public class AdRecord {
    public final Object storeId;
    public final Object adKey;

    public AdRecord(Object storeId, Object adKey) {
        this.storeId = storeId;
        this.adKey = adKey;
    }
}
