package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up of the game screens, run right after setContentView: the window goes full screen
 * (adjustActivityScreen) and the system bars are hidden (applyWindowSettings).
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void adjustActivityScreen(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void applyWindowSettings(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }
}
