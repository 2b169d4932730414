package com.daltelio.game_learning_kids;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Starts the ad service, and holds the shared state of the floating-items game (TimerController):
 * screen and item sizes, the count of finished items and the hit effect.
 */
public final class AdsInitializer {
    public static int screenWidth;
    public static int heightUnit12;
    public static int heightUnit36;
    public static int heightUnit40;
    public static int heightUnit60;
    public static int itemWidth;
    public static int itemHeight;
    public static int finishedCount;
    public static boolean effectReady;
    public static int effectVariant;

    private AdsInitializer() {
    }

    /** Creates the ads settings service once and initializes it. */
    public static void initialize(Context context) {
        AdsSettingsManager manager = AdsSettingsManager.getInstance();
        synchronized (manager.lock) {
            manager.createService(context);
            manager.initialize(context, null);
        }
    }

    /** Null-safe equality of two strings. */
    public static boolean equalsSafe(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The name of this app's process, as the measurement service is told. */
    public static String readContextInfo(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getApplicationInfo().processName;
    }
}
