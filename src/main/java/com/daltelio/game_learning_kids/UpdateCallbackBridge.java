/*
 * Base callback for update-service replies. onRequestInfo and onCompleteUpdate both remove this
 * request's listener from the binder's pending set under its lock, post a ServiceBinderRunnable
 * with code 0 to the binder's handler, and log the callback name. The bundle argument is not read.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

public abstract class UpdateCallbackBridge extends UpdateServiceCallback {
    public final UpdateService taskHolder;
    public final Logger2 bridge;
    public final TaskCompletionHelper listener;

    public UpdateCallbackBridge(UpdateService updateService, Logger2 bridge, TaskCompletionHelper listener) {
        this.taskHolder = updateService;
        this.bridge = bridge;
        this.listener = listener;
    }

    @Override
    public void onRequestInfo(Bundle bundle) {
        ServiceBinder binder = this.taskHolder.binder;
        TaskCompletionHelper listener = this.listener;
        // stop tracking this request before reporting it
        synchronized (binder.lock) {
            binder.pendingTasks.remove(listener);
        }
        // The runnable is posted rather than run inline, so it executes on the handler's thread
        // after the lock has been released.
        ServiceBinderRunnable runnable = new ServiceBinderRunnable(binder, 0);
        binder.getHandler().post(runnable);
        this.bridge.log("onRequestInfo", new Object[0]);
    }

    @Override
    public void onCompleteUpdate(Bundle bundle) {
        ServiceBinder binder = this.taskHolder.binder;
        TaskCompletionHelper listener = this.listener;
        // stop tracking this request before reporting it
        synchronized (binder.lock) {
            binder.pendingTasks.remove(listener);
        }
        ServiceBinderRunnable runnable = new ServiceBinderRunnable(binder, 0);
        binder.getHandler().post(runnable);
        this.bridge.log("onCompleteUpdate", new Object[0]);
    }
}
