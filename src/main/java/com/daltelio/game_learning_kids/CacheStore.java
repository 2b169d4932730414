package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Client utilities that launch activities and resolve the app's ad settings.
 */
public class CacheStore extends ActivityLauncher {
    /** The given app id, or the one the manifest declares when none is given. */
    public final String resolveAppId(Context context, String appId) {
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
