package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the messages of a store's main-thread handler: a message whose obj is a step runs that
 * step on the main thread while holding the store's lock (its first field).
 */
public final class MainThreadCallback implements Handler.Callback {
    public final SettingsStore2 owner;
    public final int kind;

    public MainThreadCallback(SettingsStore2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (!(message.obj instanceof Runnable)) {
            return false;
        }
        synchronized (owner.first) {
            ((Runnable) message.obj).run();
        }
        return true;
    }
}
