package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.Build;

/**
 * Facts about the app's own package.
 */
public final class PackageInfoWrapper {
    public final Context context;

    public PackageInfoWrapper(Context context) {
        this.context = context;
    }

    public static PackageInfoWrapper of(Context context) {
        return new PackageInfoWrapper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * An instant app runs restricted: it cannot register its receivers and services the usual
     * way.
     */
    public final boolean isRestricted() {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
