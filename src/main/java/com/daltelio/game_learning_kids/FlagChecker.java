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
}
