package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

/** The default background dispatcher; it shares the worker pool of SharedDispatcher. */
public final class DefaultDispatcher {
    private DefaultDispatcher() {
    }

    public static Executor getSharedInstance() {
        return SharedDispatcher.getSharedInstance();
    }
}
