/*
 * Abstract base for one request task tagged with a fixed clientId: subclasses decide whether they
 * accept a request, run it, list the features it needs, report the result to a completion source,
 * and handle either a Status failure or a runtime exception.
 */
package com.daltelio.game_learning_kids;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiTask {
    public final int clientId;

    public ApiTask(int i) {
        this.clientId = i;
    }

    public abstract boolean accepts(ApiRequest apiRequest);

    public abstract void doExecute(ApiRequest apiRequest) throws DeadObjectException;

    public abstract VersionInfo[] getFeatures(ApiRequest apiRequest);

    public abstract void notifyResult(AnalyticsHelper taskCompletionSource, boolean z);

    public abstract void setFailure(Status status);

    /**
     * Builds a Status with code 19 whose message is the simple class name, a colon and the
     * localized message, for example "DeadObjectException: null" when the exception has no
     * message.
     */
    public static Status toStatus(RemoteException remoteException) {
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage());
    }

    public abstract void onRuntimeFailure(RuntimeException runtimeException);
}
