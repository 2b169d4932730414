package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * Makes the heartbeat storage of one app name on first use and hands out the same one after.
 */
public final class StorageProvider implements Provider5 {
    public final Context context;
    public final String name;
    public HeartbeatStorage storage;

    public StorageProvider(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public final synchronized Object get() {
        if (storage == null) {
            storage = new HeartbeatStorage(context, name);
        }
        return storage;
    }
}
