package com.daltelio.game_learning_kids;

/**
 * Kind 0 releases the binder once no call waits on it any more.
 */
public final class ServiceBinderRunnable implements Runnable {
    public final ServiceBinder binder;
    public final int kind;

    public ServiceBinderRunnable(ServiceBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (this.binder.lock) {
            if (this.binder.pendingTasks.isEmpty() && this.binder.tasks.isEmpty()) {
                this.binder.release();
            }
        }
    }
}
