package com.daltelio.game_learning_kids;

/** Lets one side cancel work that another side runs; the listener hears the cancel once. */
public final class CancelSignal {
    public boolean canceled;
    public Runnable onCancel;

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        Runnable listener;
        synchronized (this) {
            if (canceled) {
                return;
            }
            canceled = true;
            listener = onCancel;
        }
        if (listener != null) {
            listener.run();
        }
    }

    /** Runs the listener at once when the signal is already canceled. */
    public void setOnCancelListener(Runnable listener) {
        boolean runNow;
        synchronized (this) {
            onCancel = listener;
            runNow = canceled;
        }
        if (runNow && listener != null) {
            listener.run();
        }
    }
}
