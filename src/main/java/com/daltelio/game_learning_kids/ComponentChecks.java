/*
 * Helpers of the analytics core: hands out nonzero ids, checks permissions and whether the
 * measurement receiver and service are enabled, decides whether stored app or admob ids changed,
 * writes screen and engagement parameters into event bundles, turns conditional property records
 * into bundles, and returns results to waiting callbacks. nextId works before onInit too, seeding
 * itself while the counter is still 0. Every callback result is a bundle under key "r", and a
 * RuntimeException from a callback is logged instead of thrown.
 */
package com.daltelio.game_learning_kids;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Checks and helpers of the measurement core: permissions and components of the app, screen and
 * engagement parameters, ids, and answers to callers waiting on a bundle.
 */
public class ComponentChecks extends InitializableComponent2 {
    /**
     * Supplies the context, debug app id and logger used below.
     */
    public final AnalyticsCore owner;
    /**
     * 0 marks an unseeded counter; nextId relies on that.
     */
    public final AtomicLong idCounter = new AtomicLong(0L);
    public SecureRandom random;

    public ComponentChecks(AnalyticsCore core) {
        super(core);
        this.owner = core;
    }

    @Override
    public final boolean isInitSkipped() {
        return true;
    }

    /** Seeds the id counter when the core starts. */
    public final void onInit() {
        SecureRandom secureRandom = new SecureRandom();
        long seed = secureRandom.nextLong();
        // A zero seed would read as unseeded to nextId, so a second draw replaces it.
        if (seed == 0) {
            seed = secureRandom.nextLong();
        }
        this.random = secureRandom;
        this.idCounter.set(seed);
    }

    /** A fresh id for a screen; never 0. */
    public final long nextId() {
        long next;
        // Unseeded: draws a random value, maps 0 to 1, returns it and stores the value after it,
        // e.g. a draw of 41 returns 41 and leaves the counter at 42.
        if (this.idCounter.get() == 0) {
            synchronized (this.idCounter) {
                next = new SecureRandom().nextLong();
                if (next == 0) {
                    next = 1;
                }
                this.idCounter.set(next + 1);
            }
            return next;
        }
        synchronized (this.idCounter) {
            // Moving -1 to 1 keeps the increment from ever returning 0: a counter at -1 returns 1
            // and becomes 2.
            this.idCounter.compareAndSet(-1L, 1L);
            return this.idCounter.getAndIncrement();
        }
    }

    /** The debug source of the app is the one named by debug.firebase.analytics.app. */
    public final boolean isDebugSource(String source) {
        // A null or empty source never matches.
        return !TextUtils.isEmpty(source) && source.equals(this.owner.debugAppId);
    }

    public final boolean hasPermission(String permission) {
        // Granted when either the calling process or this app holds the permission.
        return this.owner.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            // False when there is no package manager, the receiver is not declared
            // (NameNotFoundException) or it is disabled.
            ActivityInfo info = packageManager.getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceEnabled(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            // Same rules as the receiver check, for the measurement service.
            ServiceInfo info = packageManager.getServiceInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the stored app id or admob id no longer matches the current one. With no current
     * app id, only a change of admob id counts.
     */
    public static boolean isIdChanged(String appId, String storedAppId, String admobId, String storedAdmobId) {
        boolean noAppId = TextUtils.isEmpty(appId);
        boolean noStoredAppId = TextUtils.isEmpty(storedAppId);
        // Both app ids present: only they are compared and admob ids are ignored, so "a" against
        // "b" is a change.
        if (!noAppId && !noStoredAppId) {
            return !appId.equals(storedAppId);
        }
        if (noAppId && noStoredAppId) {
            // Neither app id: two admob ids are compared; otherwise it is a change only when a
            // stored admob id exists, so null against "x" is true and "x" against null false.
            return !TextUtils.isEmpty(admobId) && !TextUtils.isEmpty(storedAdmobId) ? !admobId.equals(storedAdmobId) : !TextUtils.isEmpty(storedAdmobId);
        }
        if (noAppId) {
            // Stored app id only: a change when a current admob id exists and the stored one is
            // missing or different.
            return !TextUtils.isEmpty(admobId) && (TextUtils.isEmpty(storedAdmobId) || !admobId.equals(storedAdmobId));
        }
        // Current app id only: a change unless both admob ids are present and equal.
        return TextUtils.isEmpty(admobId) || TextUtils.isEmpty(storedAdmobId) || !admobId.equals(storedAdmobId);
    }

    /** Screen name, class and id go in as _sn, _sc and _si; overwrite replaces values present. */
    public static void putEventParams(CacheEntryInfo2 screen, Bundle params, boolean overwrite) {
        if (screen == null) {
            // A null screen clears the three keys only when overwriting; otherwise the bundle is
            // left as is.
            if (overwrite) {
                params.remove("_sn");
                params.remove("_sc");
                params.remove("_si");
            }
            return;
        }
        // An existing _sc counts as screen parameters already set, which are kept unless overwrite
        // is true.
        if (params.containsKey("_sc") && !overwrite) {
            return;
        }
        if (screen.name != null) {
            params.putString("_sn", screen.name);
        } else {
            // A null name removes any earlier _sn so no stale screen name remains; _sc below works
            // the same way.
            params.remove("_sn");
        }
        if (screen.path != null) {
            params.putString("_sc", screen.path);
        } else {
            params.remove("_sc");
        }
        // _si is written whenever a screen is given.
        params.putLong("_si", screen.size);
    }

    /** Adds the engagement time to what the bundle already carries under _et. */
    public final void appendDuration(Bundle params, long duration) {
        // getLong gives 0 for a missing key, so a fresh bundle gets just the duration; an existing
        // 300 plus 200 gives 500, with a warning.
        long previous = params.getLong("_et");
        if (previous != 0) {
            Log.w("FA", "Params already contained engagement");
        }
        params.putLong("_et", duration + previous);
    }

    /** The conditional properties as bundles, one per record. */
    public static ArrayList<Bundle> copyOf(List records) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        if (records == null) {
            // A null list gives an empty list, never null.
            return bundles;
        }
        for (Object item : records) {
            // Each item must be a ParcelableRecord2, or the cast throws ClassCastException.
            ParcelableRecord2 record = (ParcelableRecord2) item;
            Bundle bundle = new Bundle();
            bundle.putString("app_id", record.title);
            bundle.putString("origin", record.subtitle);
            bundle.putLong("creation_timestamp", record.timestamp);
            // name and value, like trigger_event_name below, are written only when present; the
            // other keys always are.
            if (record.location != null) {
                bundle.putString("name", record.location.name);
                bundle.putString("value", record.location.value);
            }
            bundle.putBoolean("active", record.enabled);
            if (record.tag != null) {
                bundle.putString("trigger_event_name", record.tag);
            }
            bundle.putLong("trigger_timeout", record.duration);
            bundle.putLong("time_to_live", record.expiry);
            bundles.add(bundle);
        }
        return bundles;
    }

    private void answer(BundleCallback callback, Bundle result, String what) {
        try {
            // Swallowing the exception lets the caller continue after a failing callback.
            callback.onBundleReceived(result);
        } catch (RuntimeException e) {
            this.owner.logger.warnLogger.log(e, "Error returning " + what + " to wrapper");
        }
    }

    public final void deliver(BundleCallback callback, ArrayList values) {
        Bundle result = new Bundle();
        result.putParcelableArrayList("r", values);
        answer(callback, result, "bundle list");
    }

    public final void sendEnabledState(BundleCallback callback, boolean enabled) {
        Bundle result = new Bundle();
        result.putBoolean("r", enabled);
        answer(callback, result, "boolean");
    }

    public final void deliverSessionId(BundleCallback callback, long sessionId) {
        Bundle result = new Bundle();
        result.putLong("r", sessionId);
        answer(callback, result, "long");
    }

    public final void dispatchId(String id, IdReceiver receiver) {
        Bundle result = new Bundle();
        result.putString("r", id);
        answer(receiver, result, "string");
    }
}
