/*
 * Wraps a context, preferring its application context, to look up one package's info by name and
 * flags.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package manager access that reads one package's info.
 */
public final class PackageManagerWrappers {
    public final Context context;

    private PackageManagerWrappers(Context context) {
        this.context = context;
    }

    public static PackageManagerWrappers packageManager(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        return new PackageManagerWrappers(context.getApplicationContext() == null ? context : context.getApplicationContext());
    }

    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        // PackageManager takes the name first and the flags second; an unknown name throws
        // NameNotFoundException.
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
