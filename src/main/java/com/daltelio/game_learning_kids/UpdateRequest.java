package com.daltelio.game_learning_kids;

/**
 * Which update flow is asked for (0 flexible, 1 immediate) and whether the flow may fall back to
 * an intent that needs the update's size on the device.
 */
public class UpdateRequest {
    public final int type;
    public final boolean allowFallback;

    public UpdateRequest(int type, boolean allowFallback) {
        this.type = type;
        this.allowFallback = allowFallback;
    }
}
