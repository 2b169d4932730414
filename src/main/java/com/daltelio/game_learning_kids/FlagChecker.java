package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Reads the measurement settings of an app: a value the source holds for the app and setting
 * wins, else the setting's own value. Manifest switches come from the app's meta-data.
 */
public final class FlagChecker {
    public final Context context;
    public KeyValueLookup source;
    public Object owner;

    public FlagChecker(Context context) {
        this.context = context;
        // Without a per-app source no setting is overridden.
        this.source = new KeyValueLookup() {
            @Override
            public String lookup(String appId, String name) {
                return null;
            }
        };
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private String lookup(String appId, ConfigKey key) {
        return appId == null ? null : this.source.lookup(appId, key.name);
    }

    public final String getString(String appId, ConfigKey key) {
        return (String) key.get(lookup(appId, key));
    }

    public final long getLong(String appId, ConfigKey key) {
        String value = lookup(appId, key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return ((Number) key.get(Long.valueOf(Long.parseLong(value)))).longValue();
            } catch (NumberFormatException e) {
                // An unparsable value counts as missing.
            }
        }
        return ((Number) key.get(null)).longValue();
    }

    public final int getInt(String appId, ConfigKey key) {
        String value = lookup(appId, key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return ((Number) key.get(Integer.valueOf(Integer.parseInt(value)))).intValue();
            } catch (NumberFormatException e) {
                // An unparsable value counts as missing.
            }
        }
        return ((Number) key.get(null)).intValue();
    }

    public final boolean getBoolean(String appId, ConfigKey key) {
        String value = lookup(appId, key);
        if (TextUtils.isEmpty(value)) {
            return ((Boolean) key.get(null)).booleanValue();
        }
        return ((Boolean) key.get(Boolean.valueOf("1".equals(value)))).booleanValue();
    }

    /** The setting's value as stored, a long for the object setting. */
    public final Object getObject(String appId, ConfigKey key) {
        return Long.valueOf(getLong(appId, key));
    }

    public final boolean isFlagSet(String appId, ConfigKey key) {
        return getBoolean(appId, key);
    }

    /**
     * A boolean switch from the app's manifest meta-data, or null when the app does not set it.
     */
    public final Boolean getBooleanFlag(String name) {
        Bundle metaData = getMetaData();
        if (metaData == null || !metaData.containsKey(name)) {
            return null;
        }
        return Boolean.valueOf(metaData.getBoolean(name));
    }

    /** Reads the meta-data once so a later switch lookup does not wait on the package manager. */
    public final void checkVersion() {
        getMetaData();
    }

    private Bundle getMetaData() {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            ApplicationInfo info = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            return info == null ? null : info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app id of the app whose settings these are: its package name. */
    public final String getKey() {
        return this.context.getPackageName();
    }

    /** The Google app id the app's resources name, or null when they name none. */
    public final String getGoogleAppId() {
        int id = this.context.getResources().getIdentifier("google_app_id", "string", this.context.getPackageName());
        return id == 0 ? null : this.context.getString(id);
    }

    public final boolean isEnabled(String appId, ConfigKey key) {
        return getBoolean(appId, key);
    }

    /** Screens are reported automatically unless the manifest turns it off. */
    public final boolean isEnabled() {
        return !Boolean.FALSE.equals(getBooleanFlag("google_analytics_automatic_screen_reporting_enabled"));
    }

    /** Engagement is tracked while analytics collection is not switched off in the manifest. */
    public final boolean isTrackingEnabled() {
        return !Boolean.FALSE.equals(getBooleanFlag("firebase_analytics_collection_enabled"));
    }

    /** The light measurement build does not need the measurement receiver and service. */
    public final boolean skipsComponentCheck() {
        return Boolean.TRUE.equals(getBooleanFlag("app_measurement_lite"));
    }

    /** Collection deactivated in the manifest: no deferred collection is stored. */
    public final boolean isOther() {
        return Boolean.TRUE.equals(getBooleanFlag("firebase_analytics_collection_deactivated"));
    }
}
