/*
 * Carries the measurement service's startup values across a Parcel as eight numbered fields,
 * written in the tagged format that ParcelWriter builds.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parameters the measurement service is initialized with: module versions, whether the local
 * module is newer, the origin and app ids, extras and the process name.
 */
public final class InitParams extends AbstractSafeParcelable {
    /**
     * Android looks this static field up by name to rebuild InitParams objects from a parcel.
     */
    public static final Parcelable.Creator<InitParams> CREATOR = new ParcelCreator();
    public final long clientVersion;
    public final long moduleVersion;
    public final boolean localModuleNewer;
    public final String origin;
    public final String appId;
    public final String firebaseAppId;
    public final Bundle bundle;
    public final String processName;

    public InitParams(long clientVersion, long moduleVersion, boolean localModuleNewer, String origin, String appId, String firebaseAppId, Bundle bundle, String processName) {
        this.clientVersion = clientVersion;
        this.moduleVersion = moduleVersion;
        this.localModuleNewer = localModuleNewer;
        this.origin = origin;
        this.appId = appId;
        this.firebaseAppId = firebaseAppId;
        this.bundle = bundle;
        this.processName = processName;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value beginObjectHeader returns is the start position finishObjectHeader needs to
        // close the object, so every field write has to sit between those two calls.
        int start = ParcelWriter.beginObjectHeader(20293, dest);
        // The numbers 1 to 8 are the tags a reader matches fields by; changing or reusing one
        // breaks the match with whatever reads these parcels.
        ParcelWriter.writeLong(dest, 1, clientVersion);
        ParcelWriter.writeLong(dest, 2, moduleVersion);
        ParcelWriter.writeBoolean(dest, 3, localModuleNewer);
        ParcelWriter.writeString(dest, 4, origin);
        ParcelWriter.writeString(dest, 5, appId);
        ParcelWriter.writeString(dest, 6, firebaseAppId);
        ParcelWriter.writeBundle(dest, 7, bundle);
        ParcelWriter.writeString(dest, 8, processName);
        ParcelWriter.finishObjectHeader(start, dest);
    }
}
