/*
 * Releases every AppInstance once the user unlocks the device. ensureReceiverRegistered registers
 * at most one receiver per process, using a compare-and-set on receiverRef. onReceive releases all
 * instances while holding AppInstance.lock, then unregisters itself. receiverRef is never cleared,
 * so no later call registers again.
 */
package com.daltelio.game_learning_kids;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicReference;

public final class AppReleaseReceiver extends BroadcastReceiver {
    public static final AtomicReference receiverRef = new AtomicReference<>();
    public final Context context;

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (AppInstance.lock) {
            for (AppInstance app : AppInstance.instances.values()) {
                app.release();
            }
        }
        // Uses the context kept at construction, the same one that registered this receiver in
        // ensureReceiverRegistered.
        this.context.unregisterReceiver(this);
    }

    public AppReleaseReceiver(Context context) {
        this.context = context;
    }

    /**
     * Registers the one receiver, on context, for the broadcast that the user has unlocked the
     * device; later calls find it registered.
     */
    public static void ensureReceiverRegistered(Context context) {
        if (receiverRef.get() == null) {
            AppReleaseReceiver receiver = new AppReleaseReceiver(context);
            // Of several callers racing past the null check, only the one whose compareAndSet
            // succeeds registers; the others' receivers are dropped unregistered.
            if (receiverRef.compareAndSet(null, receiver)) {
                context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_USER_UNLOCKED));
            }
        }
    }
}
