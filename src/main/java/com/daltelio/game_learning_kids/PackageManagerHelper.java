package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The package manager of a context: package info by flags and package name.
 */
public class PackageManagerHelper {
    public final Context context;

    public PackageManagerHelper(Context context) {
        this.context = context;
    }

    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
