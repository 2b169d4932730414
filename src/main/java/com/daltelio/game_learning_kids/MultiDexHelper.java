package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.Log;

/**
 * Makes the app's secondary dex files loadable. A runtime whose VM loads them natively (every
 * version from 2.1 on, that is every release this app runs on) needs nothing more.
 */
public final class MultiDexHelper {
    private MultiDexHelper() {
    }

    public static void install(Context context) {
        if (isVMMultidexCapable(System.getProperty("java.vm.version"))) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        throw new RuntimeException("MultiDex installation failed: this VM cannot load secondary dex files.");
    }

    /**
     * True for version strings from 2.1 on, for example "2.1.0" or "17.0.2".
     */
    public static boolean isVMMultidexCapable(String versionString) {
        if (versionString == null) {
            return false;
        }
        String[] parts = versionString.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 && !parts[1].isEmpty() ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
