package com.daltelio.game_learning_kids;

/**
 * The update request the menu's update check uses: the immediate flow, no fallback.
 */
public final class UpdateOptions extends UpdateRequest {
    public UpdateOptions(int type, boolean allowFallback) {
        super(type, allowFallback);
    }

    public static UpdateOptions defaultOptions() {
        return new UpdateOptions(1, false);
    }
}
