/*
 * Base record for one request that a ConnectionManager is still waiting on, kept by id and
 * arguments.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

public abstract class LoaderInfo {
    public final int id;
    public final Bundle args;
    public Object result;
    public final ConnectionManager owner;
    public final ConnectionManager manager;
    public boolean retained;

    public abstract void deliverResult(ConnectionResult result);
    public abstract boolean cancel();

    public LoaderInfo(ConnectionManager manager, int id, Bundle bundle) {
        this.owner = manager;
        this.manager = manager;
        // The result starts as Boolean.TRUE and is cleared to null when unregistered.
        result = Boolean.TRUE;
        retained = false;
        this.id = id;
        this.args = bundle;
    }

    public final void clearResult() {
        synchronized (this) {
            result = null;
        }
    }

    /**
     * Clears the result first, then removes this entry from the manager's pending callbacks while
     * holding that collection's lock, so other threads that use the same lock never see it half
     * removed.
     */
    public final void unregister() {
        clearResult();
        synchronized (ConnectionManager.getPendingCallbacks(manager)) {
            ConnectionManager.getPendingCallbacks(manager).remove(this);
        }
    }
}
