/*
 * Holds one shared duration: three minutes in milliseconds, 180000.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.TimeUnit;

public abstract class CacheConstants {
    public static final long THREE_MINUTES_MS = TimeUnit.MINUTES.toMillis(3);
}
