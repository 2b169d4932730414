package com.daltelio.game_learning_kids;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One running API client of the client host (ClientHost.clientMap): the client's connection
 * (also named callbackFactory), its registered listeners by key, and the calls waiting for the
 * connection. Everything runs on the host's handler thread (client.handler).
 */
public final class ApiRequest {
    public final ClientHost client;
    public final ConnectionManager connection;
    public final ConnectionManager callbackFactory;
    public final Map listeners = new HashMap();
    public final ArrayList<ApiTask> pending = new ArrayList<>();
    public ConnectionResult lastFailure;
    public int suspendedCause = -1;

    public ApiRequest(ClientHost client, ConnectionManager connection) {
        this.client = client;
        this.connection = connection;
        this.callbackFactory = connection;
    }

    /** Connects the client: it asks for its remote service with its scopes. */
    public final void start() {
        if (this.connection.connected) {
            return;
        }
        this.connection.getRemoteService(null, this.connection.getScopes());
    }

    /** The connection was suspended for cause; it is made again on the host's handler. */
    public final void dispatch(int cause) {
        this.suspendedCause = cause;
        this.connection.connected = false;
        this.client.handler.post(new CallbackRunnable(this, 1));
    }

    /** The connection failed: every waiting call fails with the result's code and message. */
    public final void onFailure(ConnectionResult result, Object exception) {
        this.lastFailure = result;
        Status status = new Status(result.statusCode, result.message);
        ArrayList<ApiTask> failed = new ArrayList<>(this.pending);
        this.pending.clear();
        for (ApiTask task : failed) {
            task.setFailure(status);
        }
    }
}
