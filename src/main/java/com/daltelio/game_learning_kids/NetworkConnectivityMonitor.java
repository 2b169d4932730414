/*
 * Tracks network connectivity through the SdkListener register and unregister calls. register()
 * records the current status in connected, then listens for connectivity-change broadcasts on the
 * application context through a receiver built with this monitor. unregister() removes that
 * receiver. The registered flag makes repeated calls to either method do nothing. The static
 * isNetworkConnected asks ConnectivityManager for the active network and reports connected when
 * that lookup throws.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class NetworkConnectivityMonitor implements SdkListener {
    public final Context appContext;
    public boolean connected;
    public final ConnectivityCallback listener;
    public boolean registered;

    // Receiver variant 2 forwards connectivity broadcasts back to this monitor.
    public final GenericReceiver connectivityReceiver = new GenericReceiver(this, 2);

    public NetworkConnectivityMonitor(Context context, ConnectivityCallback actionListener2) {
        // Holding the application context means the receiver is registered and unregistered on the
        // same long-lived context.
        this.appContext = context.getApplicationContext();
        this.listener = actionListener2;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Preconditions.checkNotNull(connectivityManager);
        try {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            // Level 5 is Log.WARN, so the warning is written only when this tag is loggable at
            // warn level.
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to determine connectivity status when connectivity changed", e);
            }
            // Assume connected when the status cannot be determined.
            return true;
        }
        // No active network (null), or one not yet connected, counts as disconnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void register() {
        if (this.registered) {
            return;
        }
        Context context = this.appContext;
        // The status is read before registering, so connected holds a starting value even if
        // registration then fails.
        this.connected = isNetworkConnected(context);
        try {
            context.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            // Set only after registerReceiver succeeds, so a SecurityException leaves registered
            // false and a later register() tries again.
            this.registered = true;
        } catch (SecurityException e) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register", e);
            }
        }
    }

    @Override
    public final void unregister() {
        // Without this guard, unregisterReceiver would be called on a receiver that was never
        // registered, which Android rejects with an IllegalArgumentException.
        if (this.registered) {
            this.appContext.unregisterReceiver(this.connectivityReceiver);
            this.registered = false;
        }
    }
}
