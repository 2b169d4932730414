/*
 * Records the outcome of a review-flow task through its base class, then hands every queued
 * complete listener to the main thread. A listener added before the outcome waits in
 * completeListeners until setResult, setException or a successful setCanceled drains it. One added
 * afterwards is posted at once. The shared lock guards both the list and the complete flag.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A task of the store's review flow. Besides the listeners every task takes, its complete
 * listeners are called on the main thread once it has finished, however it finished.
 */
public class PlayTask extends PendingResultSource {
    public final ArrayList<OnCompleteCallback> completeListeners = new ArrayList<>();

    public final PlayTask addOnCompleteListener(OnCompleteCallback listener) {
        boolean done;
        // Reading complete and queueing happen under one lock; posting happens outside it.
        synchronized (lock) {
            done = complete;
            if (!done) {
                completeListeners.add(listener);
            }
        }
        if (done) {
            post(listener);
        }
        return this;
    }

    @Override
    public void setResult(Object result) {
        super.setResult(result);
        notifyComplete();
    }

    @Override
    public void setException(Exception e) {
        super.setException(e);
        notifyComplete();
    }

    @Override
    public boolean setCanceled() {
        // A cancel that did not take effect notifies nobody.
        boolean canceled = super.setCanceled();
        if (canceled) {
            notifyComplete();
        }
        return canceled;
    }

    private void notifyComplete() {
        ArrayList<OnCompleteCallback> listeners;
        synchronized (lock) {
            // Copying and clearing under the lock posts each queued listener once, and the
            // callbacks run outside the lock.
            listeners = new ArrayList<>(completeListeners);
            completeListeners.clear();
        }
        for (OnCompleteCallback listener : listeners) {
            post(listener);
        }
    }

    private void post(OnCompleteCallback listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
