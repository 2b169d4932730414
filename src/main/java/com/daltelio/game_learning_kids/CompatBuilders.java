/*
 * Wraps three Android builder setters in static helpers: the audio capture policy, the system
 * window insets and the stable insets. Each one forwards its arguments unchanged, with no checks
 * or defaults.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Insets;
import android.media.AudioAttributes;
import android.view.WindowInsets;

public abstract class CompatBuilders {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int i) {
        builder.setAllowedCapturePolicy(i);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
