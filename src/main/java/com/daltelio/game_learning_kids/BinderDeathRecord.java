package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * The calls waiting on a remote service, told by BinderDeathHandler (case 0) when its process
 * dies. tasks holds SafeRunnables.
 */
public final class BinderDeathRecord extends ServiceBinder {
    public BinderDeathRecord(Context context, Logger2 logger, String descriptor) {
        super(context, logger, descriptor);
    }
}
