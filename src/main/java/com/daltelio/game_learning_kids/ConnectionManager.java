package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * A client's connection to a Google Play services API. This app ships no Play services, so there
 * is no service broker to hand the client its remote service: asking for it fails with code 1
 * (service missing), reported to the failed-connection listener.
 */
public class ConnectionManager {
    public static final int SERVICE_MISSING = 1;

    /** The callbacks waiting for a result from the service; LoaderInfo removes itself. */
    public final ArrayList pendingCallbacks = new ArrayList();
    public final Set scopes;
    public final Store onConnectionFailedListener;
    public boolean connected;
    public String disconnectReason;

    public ConnectionManager(Set scopes, Store onConnectionFailedListener) {
        this.scopes = scopes == null ? Collections.emptySet() : scopes;
        this.onConnectionFailedListener = onConnectionFailedListener;
    }

    public static ArrayList getPendingCallbacks(ConnectionManager manager) {
        return manager.pendingCallbacks;
    }

    public static Store getOnConnectionFailedListener(ConnectionManager manager) {
        return manager.onConnectionFailedListener;
    }

    public final Set getScopes() {
        return this.scopes;
    }

    /** Asks for the remote service with the given account access and scopes. */
    public void getRemoteService(Object accountAccessor, Set scopes) {
        this.connected = false;
        if (this.onConnectionFailedListener != null) {
            this.onConnectionFailedListener.onConnectionFailed(new ConnectionStatus(SERVICE_MISSING));
        }
    }

    /** Drops the connection: every waiting callback loses its result and is forgotten. */
    public void disconnect(String reason) {
        this.disconnectReason = reason;
        this.connected = false;
        synchronized (this.pendingCallbacks) {
            for (Object callback : this.pendingCallbacks) {
                ((LoaderInfo) callback).clearResult();
            }
            this.pendingCallbacks.clear();
        }
    }
}
