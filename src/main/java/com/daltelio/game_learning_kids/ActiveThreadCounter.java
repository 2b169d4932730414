package com.daltelio.game_learning_kids;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A process-wide counter that shared tasks and observers add to. count and counter are the same
 * object under the two names its callers use.
 */
public final class ActiveThreadCounter {
    public static final AtomicInteger count = new AtomicInteger();
    public static final AtomicInteger counter = count;

    private ActiveThreadCounter() {
    }
}
