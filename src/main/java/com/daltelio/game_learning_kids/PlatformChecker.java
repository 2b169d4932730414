package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Platform helpers for API 28 and up; its Play services check goes to play-services-basement.
 */
public class PlatformChecker extends ApiLevel26Adapter {
    /** ConnectionResult code of the Play services this device has (0 when they are usable). */
    public int checkPlayServices(Context context) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
    }
}
