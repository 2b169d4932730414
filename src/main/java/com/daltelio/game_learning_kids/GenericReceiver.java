/*
 * One BroadcastReceiver class whose type picks a handler, each casting target to the object it
 * serves. The handlers cover change observers, intent trackers, a connectivity monitor that
 * restarts requests on reconnect, a registry of receivers keyed by IntentFilter, and screen state.
 * Others cover app-update install state, a background sync that waits for connectivity, and an
 * Engine fed airplane-mode and connectivity messages. target must match the chosen type, or
 * onReceive throws ClassCastException. Only the sync handler changes target, and it clears it
 * after starting the sync.
 */
package com.daltelio.game_learning_kids;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.google.android.play.core.install.zza;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class GenericReceiver extends BroadcastReceiver {

    /** Selects how a broadcast is handled and what the target is. */
    public final int type;

    public Object target;

    /**
     * Each constructor stores the type and target as given.
     */
    public GenericReceiver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public GenericReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public GenericReceiver(Object target, int type, int ignored) {
        this.type = type;
        this.target = target;
    }

    /** Forwards the intent to every registered receiver whose filter matches its action. */
    private final void dispatchToRegistered(Context context, Intent intent) {
        ReceiverRegistry registry = (ReceiverRegistry) this.target;
        synchronized (registry) {
            // Matching receivers are collected before any of them is called, so their onReceive
            // calls start only after the map iteration has finished. All calls still happen while
            // the registry's lock is held.
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) registry.receivers.entrySet()) {
                if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                    arrayList.add((BroadcastReceiver) entry.getKey());
                }
            }
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
            }
        }
    }

    /**
     * Registers this receiver for connectivity changes on the sync task's FirebaseMessaging
     * context, so target must be a SyncTask. It pairs with type 6, whose handler unregisters the
     * receiver and drops target after starting the sync.
     */
    public final void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        SyncTask syncTask = (SyncTask) this.target;
        syncTask.firebaseMessaging.context.registerReceiver(this, intentFilter);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                ((ChangeObserver) this.target).onChange();
                return;
            case 1:
                NullChecks.checkNotNullParameter(context, "context");
                NullChecks.checkNotNullParameter(intent, "intent");
                ((IntentTracker) this.target).onBroadcastReceive(intent);
                return;
            case 2: {
                NetworkConnectivityMonitor monitor = (NetworkConnectivityMonitor) this.target;
                // The previous flag is kept so that work happens only on a change. Going from
                // connected to disconnected just logs, while going from disconnected to connected
                // also restarts pending requests while holding the callback owner's lock.
                boolean wasConnected = monitor.connected;
                monitor.connected = NetworkConnectivityMonitor.isNetworkConnected(context);
                if (wasConnected != ((NetworkConnectivityMonitor) this.target).connected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor",
                                "connectivity changed, isConnected: " + ((NetworkConnectivityMonitor) this.target).connected);
                    }
                    NetworkConnectivityMonitor changedMonitor = (NetworkConnectivityMonitor) this.target;
                    ConnectivityCallback callback = changedMonitor.listener;
                    if (changedMonitor.connected) {
                        synchronized ((RequestOwner) callback.owner) {
                            ((PendingRequestTracker) callback.tracker).restartRequests();
                        }
                    }
                }
                return;
            }
            case 3:
                dispatchToRegistered(context, intent);
                return;
            case 4:
                // Only USER_PRESENT and SCREEN_OFF change the flag; any other action leaves it as
                // it was.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((ScreenStateTracker) this.target).userPresent = true;
                    return;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((ScreenStateTracker) this.target).userPresent = false;
                    return;
                } else {
                    return;
                }
            case 5: {
                AppUpdateListenerRegistry appUpdateListenerRegistry = (AppUpdateListenerRegistry) this.target;
                // Broadcasts carrying another app's package name are logged and dropped.
                if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    appUpdateListenerRegistry.logger.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                    return;
                }
                appUpdateListenerRegistry.logger.log("List of extras in received intent:");
                for (String key : intent.getExtras().keySet()) {
                    appUpdateListenerRegistry.logger.log("Key: %s; value: %s", key, intent.getExtras().get(key));
                }
                appUpdateListenerRegistry.logger.log("List of extras in received intent needed by fromUpdateIntent:");
                appUpdateListenerRegistry.logger.log("Key: %s; value: %s", "install.status", Integer.valueOf(intent.getIntExtra("install.status", 0)));
                appUpdateListenerRegistry.logger.log("Key: %s; value: %s", "error.code", Integer.valueOf(intent.getIntExtra("error.code", 0)));
                // Missing extras default to 0, so an intent without install.status or error.code
                // yields a state with both set to 0.
                zza installState = new zza(intent.getIntExtra("install.status", 0), intent.getLongExtra("bytes.downloaded", 0L), intent.getLongExtra("total.bytes.to.download", 0L), intent.getIntExtra("error.code", 0), intent.getStringExtra("package.name"));
                appUpdateListenerRegistry.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                appUpdateListenerRegistry.dispatchInstallState(installState);
                return;
            }
            case 6: {
                SyncTask task = (SyncTask) this.target;
                // Nothing happens while target is null or the device is offline. The first
                // connected broadcast enqueues the sync with no delay, unregisters this receiver
                // and clears target, so any later broadcast that reaches it fails the null check.
                if (task != null && task.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    SyncTask syncTask = (SyncTask) this.target;
                    FirebaseMessaging.enqueueTaskWithDelaySeconds(syncTask, 0L);
                    ((SyncTask) this.target).firebaseMessaging.context.unregisterReceiver(this);
                    this.target = null;
                }
                return;
            }
            // Any type other than 0 to 6 lands here and serves an Engine; a null intent, or an
            // action other than the two below, is ignored.
            default:
                if (intent != null) {
                    String action = intent.getAction();
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        if (intent.hasExtra("state")) {
                            Engine engine = (Engine) this.target;
                            boolean booleanExtra = intent.getBooleanExtra("state", false);
                            // The airplane-mode state goes to the Engine handler as message 10,
                            // only when the state extra is present, with arg1 set to 1 when the
                            // extra is true and 0 when false.
                            engine.handler.sendMessage(engine.handler.obtainMessage(10, booleanExtra ? 1 : 0, 0));
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        StringBuilder keyBuilder = DispatchUtils.keyBuilder;
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        Engine engine = (Engine) this.target;
                        // The active NetworkInfo is sent as the obj of message 9; it can be null
                        // when no network is active.
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        engine.handler.sendMessage(engine.handler.obtainMessage(9, activeNetworkInfo));
                    }
                }
                return;
        }
    }
}
