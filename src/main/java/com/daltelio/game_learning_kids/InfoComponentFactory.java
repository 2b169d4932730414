/*
 * Builds one component from a ComponentContainer in one of two ways, picked by type. With type 0
 * it reads a string about the app or device, chosen by the source's id, and pairs it with value as
 * a StringPair. With any other type it runs the source holder's factory inside a system trace
 * section named by value. The container supplies the Context for the first path and is passed
 * unchanged to the factory in the second.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

public final class InfoComponentFactory implements Transformer2 {
    public final Object source;
    public final int type;
    public final String value;

    /**
     * Parameter order differs from field order, and type must match the kind of object passed as
     * source, since transform casts source according to type.
     */
    public InfoComponentFactory(String value, Object source, int type) {
        this.type = type;
        this.value = value;
        this.source = source;
    }

    @Override
    public final Object transform(ComponentContainer container) {
        switch (this.type) {
            case 0: {
                ValueExtractor extractor = (ValueExtractor) this.source;
                Context context = (Context) container.get(Context.class);
                // Stays empty when no branch below finds a value, for example when there is no
                // ApplicationInfo or no installer.
                String str = "";
                switch (((ComponentType) extractor).id) {
                    case 12: {
                        ApplicationInfo info = context.getApplicationInfo();
                        if (info != null) {
                            str = String.valueOf(info.targetSdkVersion);
                        }
                        break;
                    }
                    case 13: {
                        ApplicationInfo info = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // report the empty string.
                        if (info != null && Build.VERSION.SDK_INT >= 24) {
                            str = String.valueOf(info.minSdkVersion);
                        }
                        break;
                    }
                    case 14: {
                        int sdkVersion = Build.VERSION.SDK_INT;
                        PackageManager packageManager = context.getPackageManager();
                        // Checks run in order and the first match wins, so a TV is reported even
                        // if it has other features; each later feature is tested only at or above
                        // the API level shown, e.g. a watch on API 30 yields "watch".
                        if (packageManager.hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                        } else if (sdkVersion >= 20 && packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                        } else if (sdkVersion >= 23 && packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                        } else if (sdkVersion >= 26 && packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                        }
                        break;
                    }
                    default: {
                        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installer != null) {
                            str = FirebaseCommonRegistrar.OooO00o(installer);
                        }
                        break;
                    }
                }
                return new StringPair(value, str);
            }
            default: {
                ComponentHolder holder = (ComponentHolder) source;
                try {
                    Trace.beginSection(value);
                    // The finally block closes the section even when the factory throws, so begin
                    // and end calls stay paired on this thread.
                    return holder.factory.transform(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
