package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * A client of a Google Play services API: the service it is connected to, if any.
 */
public abstract class ApiClient {
    public IInterface service;

    /** The connected service; calling it without a connection is a caller error. */
    public IInterface getService() {
        if (this.service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return this.service;
    }
}
