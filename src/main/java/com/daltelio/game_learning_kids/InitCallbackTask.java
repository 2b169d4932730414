/*
 * Runnable whose run calls the stored VoidCallback's execute; manager and kind are held with it,
 * but run reads neither, so each run fires the callback once.
 */
package com.daltelio.game_learning_kids;

/**
 * Tells the initialization callback that initialization is done (kind 21).
 */
public final class InitCallbackTask implements Runnable {
    public final AdsSettingsManager manager;
    public final VoidCallback callback;
    public final int kind;

    public InitCallbackTask(AdsSettingsManager manager, VoidCallback callback, int kind) {
        this.manager = manager;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        callback.execute();
    }
}
