/*
 * Static wrappers over platform calls: a check for the UPDATE_DEVICE_STATS permission, a
 * UserManager lookup, a query of whether cleartext traffic is permitted, and setting the top and
 * bottom scroll indicators.
 */
package com.daltelio.game_learning_kids;

import android.Manifest;
import android.content.Context;
import android.os.UserManager;
import android.security.NetworkSecurityPolicy;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewAndSystemUtils {
    public static int checkUpdateDeviceStats(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling app.
        return context.checkSelfPermission(Manifest.permission.UPDATE_DEVICE_STATS);
    }

    public static Object getUserManager(Context context) {
        return context.getSystemService(UserManager.class);
    }

    public static void checkCleartextTraffic(NetworkSecurityPolicy policy) {
        policy.isCleartextTrafficPermitted();
    }

    public static void setScrollIndicatorsCompat(ViewGroup view, int indicators) {
        // The mask limits the change to the top and bottom indicators, so any other bits in
        // indicators are ignored.
        view.setScrollIndicators(indicators, View.SCROLL_INDICATOR_TOP | View.SCROLL_INDICATOR_BOTTOM);
    }
}
