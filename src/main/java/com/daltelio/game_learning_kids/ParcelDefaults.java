package com.daltelio.game_learning_kids;

/**
 * Defaults of the parcels the service requests carry.
 */
public abstract class ParcelDefaults {
    /** No special flags: the parcelable is written whole. */
    public static final int DEFAULT_FLAGS = 0;
}
