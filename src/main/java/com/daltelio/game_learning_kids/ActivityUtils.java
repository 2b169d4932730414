package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Trace;

/**
 * Static screen helpers shared by the games: the full-screen names all run
 * ImmersiveModeHelper.hideSystemUi. Game base classes extend it to reach these helpers.
 */
public abstract class ActivityUtils {
    public static void hideSystemUi(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void applyImmersiveMode(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void applyFullscreen(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void applyFullScreen(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void applyImmersive(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void hideNavigation(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    /** Called from onResume: the system may have shown the bars while the screen was paused. */
    public static void onActivityResumed(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    /** Saves a coloring-book drawing to the app's gallery. */
    public static void saveDrawing(Activity activity, Bitmap bitmap) {
        ImmersiveModeHelper.saveBitmap(activity, bitmap);
    }

    /** Whether system tracing is on, so sections are worth recording. */
    public static boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return Trace.isEnabled();
        }
        return false;
    }
}
