/*
 * Completes a TaskCompletionHelper from one API call. doExecute runs unregisterListener on the
 * request, which removes the null-keyed entry from its listeners and then sets the result to
 * Boolean.FALSE. A Status failure is wrapped in StatusException, and a runtime error is passed
 * through unchanged; both reach the completer through trySetException.
 */
package com.daltelio.game_learning_kids;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ApiExceptionCallback extends ApiTask {
    /**
     * Receives every outcome of this call, always through its try-set methods.
     */
    public final TaskCompletionHelper completer;

    public ApiExceptionCallback(TaskCompletionHelper taskCompletionHelper) {
        super(4);
        this.completer = taskCompletionHelper;
    }

    @Override
    public final void setFailure(Status status) {
        this.completer.trySetException(new StatusException(status));
    }

    @Override
    public final void onRuntimeFailure(RuntimeException runtimeException) {
        this.completer.trySetException(runtimeException);
    }

    /**
     * The removed value goes to RandomUtil.checkNotNull before the result is set, so Boolean.FALSE
     * is set only if that check returns normally.
     */
    public final void unregisterListener(ApiRequest apiRequest) {
        RandomUtil.checkNotNull(apiRequest.listeners.remove(null));
        this.completer.trySetResult(Boolean.FALSE);
    }

    /**
     * Like getFeatures, this only runs the same null-key lookup check; it then returns false, as
     * getFeatures returns null.
     */
    @Override
    public final boolean accepts(ApiRequest apiRequest) {
        RandomUtil.checkNotNull(apiRequest.listeners.get(null));
        return false;
    }

    @Override
    public final VersionInfo[] getFeatures(ApiRequest apiRequest) {
        RandomUtil.checkNotNull(apiRequest.listeners.get(null));
        return null;
    }

    @Override
    public final void notifyResult(AnalyticsHelper helper, boolean z) {
    }

    @Override
    public final void doExecute(ApiRequest apiRequest) throws DeadObjectException {
        // A DeadObjectException records the failure and is rethrown to the caller; any other
        // RemoteException only records the failure; a RuntimeException goes straight to the
        // completer.
        try {
            // lets the remote-exception handlers below compile
            if (false) {
                throw (DeadObjectException) null;
            }
            unregisterListener(apiRequest);
        } catch (DeadObjectException e) {
            setFailure(toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            setFailure(toStatus(e2));
        } catch (RuntimeException e3) {
            this.completer.trySetException(e3);
        }
    }
}
