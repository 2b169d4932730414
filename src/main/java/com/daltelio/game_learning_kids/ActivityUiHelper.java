/*
 * Puts an activity's window into immersive full-screen mode by delegating to ImmersiveModeHelper.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;

/** Full-screen helper of the scenes. */
public final class ActivityUiHelper {
    public static void applyImmersiveMode(Activity activity) {
        ImmersiveModeHelper.applyImmersiveMode(activity);
    }
}
