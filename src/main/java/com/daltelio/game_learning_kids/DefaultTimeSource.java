package com.daltelio.game_learning_kids;

/**
 * The clock of the ads client: SystemClock and System.currentTimeMillis.
 */
public final class DefaultTimeSource {
    public static final DefaultTimeSource INSTANCE = new DefaultTimeSource();

    private DefaultTimeSource() {
    }
}
