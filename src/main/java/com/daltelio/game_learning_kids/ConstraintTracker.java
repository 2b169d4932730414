/*
 * Keeps a list of watched work specs and checks their Constraints against live device state read
 * by the nested Trackers. replace swaps the whole list under a lock on it, then reports the ids
 * whose constraints fail to the ConstraintTrackingWorker. isConstrained rechecks one id on demand.
 * Trackers reads battery and storage from sticky broadcasts, and idle and network state from
 * system services. Nothing is cached, so every check reads the device's state as it is at that
 * moment.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.work.Constraints;
import androidx.work.NetworkType;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the constraints of the work specs it watches against the device's state (read through
 * its Trackers), and tells its worker when the constraints of a watched spec are not met.
 */
public final class ConstraintTracker {
    public static final String TAG = ConstraintsTrackerTags.TAG;

    public final Trackers trackers;
    public final ConstraintTrackingWorker callback;
    public final List<WorkSpec> workSpecs = new ArrayList<>();

    public ConstraintTracker(Trackers trackers, ConstraintTrackingWorker callback) {
        this.trackers = trackers;
        this.callback = callback;
    }

    /** Watches these specs instead of the earlier ones; reports those whose constraints are not met. */
    public final void replace(List workSpecs) {
        // Unmet ids are collected inside the lock but reported after it, so the callback runs
        // without holding workSpecs.
        ArrayList<String> unmet = new ArrayList<>();
        synchronized (this.workSpecs) {
            this.workSpecs.clear();
            for (Object spec : workSpecs) {
                WorkSpec workSpec = (WorkSpec) spec;
                this.workSpecs.add(workSpec);
                if (!this.trackers.areMet(workSpec.constraints)) {
                    unmet.add(workSpec.id);
                }
            }
        }
        if (!unmet.isEmpty() && this.callback != null) {
            this.callback.onAllConstraintsNotMet(unmet);
        }
    }

    /** Whether every constraint of the watched spec with this id is met now. */
    public final boolean isConstrained(String workSpecId) {
        synchronized (this.workSpecs) {
            for (WorkSpec workSpec : this.workSpecs) {
                if (workSpec.id.equals(workSpecId)) {
                    boolean met = this.trackers.areMet(workSpec.constraints);
                    WorkLogger.getInstance().debug(TAG, "Work " + workSpecId + " constrained by " + workSpec.constraints + (met ? " (met)" : " (not met)"));
                    return met;
                }
            }
        }
        // An id that is not watched counts as met, so this tracker never holds back work it does
        // not know.
        return true;
    }

    /**
     * The device state work can be constrained by: the battery (level and charging), storage,
     * network and idle state, read from the system's sticky broadcasts and services.
     */
    public static final class Trackers {
        public static final float BATTERY_LOW_THRESHOLD = 0.15f;

        public final Context context;

        public Trackers(Context context) {
            // Falls back to the given context only when it has no application context, for example
            // in some test setups.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public final Intent batteryStatus() {
            // Registering a null receiver registers nothing; it returns the last sticky battery
            // intent, or null if none was sent yet.
            return this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        public final boolean isCharging() {
            Intent status = batteryStatus();
            if (status == null) {
                return false;
            }
            int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging as well.
            return state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL;
        }

        /** Not low unless the level is known and at or below 15% while not charging. */
        public final boolean isBatteryNotLow() {
            Intent status = batteryStatus();
            if (status == null) {
                // With no battery broadcast the level is unknown, and an unknown level is treated
                // as not low.
                return true;
            }
            int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level < 0 || scale <= 0) {
                return true;
            }
            // Example: level 15 of scale 100 gives 0.15, which is not above 0.15, so the battery
            // is low; level 16 gives 0.16 and passes. An unknown status always counts as not low.
            return state == BatteryManager.BATTERY_STATUS_UNKNOWN || (level / (float) scale) > BATTERY_LOW_THRESHOLD;
        }

        /** Not low unless the system's last storage broadcast said it is. */
        public final boolean isStorageNotLow() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
            Intent status = this.context.registerReceiver(null, filter);
            // The filter returns the last sticky storage broadcast; with none sent, or an OK one,
            // storage counts as not low.
            return status == null || status.getAction() == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(status.getAction());
        }

        public final boolean isDeviceIdle() {
            PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
            // Below API 23 there is no device-idle mode, so a requiresDeviceIdle constraint is
            // never met there.
            return Build.VERSION.SDK_INT >= 23 && powerManager != null && powerManager.isDeviceIdleMode();
        }

        public final boolean isNetworkMet(NetworkType type) {
            // A null type is treated like NOT_REQUIRED and needs no network at all.
            if (type == null || type == NetworkType.NOT_REQUIRED) {
                return true;
            }
            ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            boolean connected = info != null && info.isConnected();
            if (!connected) {
                return false;
            }
            // Any type not listed below, such as CONNECTED, is met by any connected network.
            switch (type) {
                case UNMETERED:
                    return !manager.isActiveNetworkMetered();
                case NOT_ROAMING:
                    return !info.isRoaming();
                case METERED:
                    return manager.isActiveNetworkMetered();
                default:
                    return true;
            }
        }

        public final boolean areMet(Constraints constraints) {
            if (constraints == null) {
                return true;
            }
            // Network is checked first and the chain stops at the first failure; since each check
            // reads fresh state, two calls can disagree if the device changes between them.
            return isNetworkMet(constraints.getRequiredNetworkType())
                    && (!constraints.requiresCharging() || isCharging())
                    && (!constraints.requiresBatteryNotLow() || isBatteryNotLow())
                    && (!constraints.requiresStorageNotLow() || isStorageNotLow())
                    && (!constraints.requiresDeviceIdle() || isDeviceIdle());
        }
    }
}
