package com.daltelio.game_learning_kids;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * The answer of the update service to a request for update info of the app (packageName): an
 * error code completes the listener's task with an exception; otherwise with the update info
 * (availability, install status, sizes and the update intents).
 */
public final class UpdateInfoCallback extends UpdateCallbackBridge {
    public final String packageName;

    public UpdateInfoCallback(UpdateService service, TaskCompletionHelper listener, String packageName) {
        super(service, new Logger2("OnRequestInstallCallback"), listener);
        this.packageName = packageName;
    }

    @Override
    public final void onRequestInfo(Bundle bundle) {
        super.onRequestInfo(bundle);
        int errorCode = bundle.getInt("error.code", -2);
        if (errorCode != 0) {
            listener.trySetException(new ReviewException(errorCode, 1));
            return;
        }
        listener.trySetResult(new PendingIntentSet(
                bundle.getInt("update.availability"),
                bundle.getInt("install.status"),
                bundle.getLong("additional.size.required"),
                bundle.getLong("total.bytes.to.download"),
                (PendingIntent) bundle.getParcelable("blocking.intent"),
                (PendingIntent) bundle.getParcelable("nonblocking.intent"),
                (PendingIntent) bundle.getParcelable("blocking.destructive.intent"),
                (PendingIntent) bundle.getParcelable("nonblocking.destructive.intent")));
    }
}
