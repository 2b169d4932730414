/*
 * Thread factory that gives every thread it creates the same fixed name and otherwise default
 * Thread settings.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.ThreadFactory;

public final class HeartbeatThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
