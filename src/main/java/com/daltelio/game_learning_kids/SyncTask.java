package com.daltelio.game_learning_kids;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

public final class SyncTask extends SafeSink implements Runnable {
    public final DiskCacheEditor delegate;
    /**
     * As the messaging topic sync task (GenericReceiver kind 6): the messaging instance whose
     * context watches the connectivity. Null for the cache sink form.
     */
    public final FirebaseMessaging firebaseMessaging;

    public SyncTask(DiskCacheEditor diskCacheEditor, Handle handle) {
        super(handle);
        this.delegate = diskCacheEditor;
        this.firebaseMessaging = null;
    }

    @Override
    public final void onFailure() {
        DiskCacheEditor diskCacheEditor = this.delegate;
        // Discarding under the target's lock keeps it from running alongside other code that locks
        // the same object.
        synchronized (diskCacheEditor.target) {
            diskCacheEditor.discard();
        }
    }

    /**
     * True when the messaging context has an active, connected network.
     */
    public final boolean isDeviceConnected() {
        ConnectivityManager manager = (ConnectivityManager) firebaseMessaging.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * The topic sync. With no messaging backend there are no topics to sync; offline, it waits for
     * the connectivity broadcast to run again.
     */
    @Override
    public final void run() {
        if (!isDeviceConnected()) {
            new GenericReceiver(this, 6).registerConnectivityReceiver();
        }
    }
}
