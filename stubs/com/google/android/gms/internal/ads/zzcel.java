package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The stored app settings and when they were fetched.
public final class zzcel {
    public final String settingsJson;
    public final long lastUpdate;

    public zzcel(String settingsJson, long lastUpdate) {
        this.settingsJson = settingsJson;
        this.lastUpdate = lastUpdate;
    }

    public final String zzc() {
        return settingsJson;
    }

    public final long zza() {
        return lastUpdate;
    }

    /** Settings count as present when there is any JSON. */
    public final boolean zzi() {
        return settingsJson != null && !settingsJson.isEmpty();
    }
}
