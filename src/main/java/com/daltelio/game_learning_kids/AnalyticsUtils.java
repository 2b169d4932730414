package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * Helpers of the measurement events.
 */
public final class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    /**
     * Adds the current screen to an event: its name ("_sn"), class ("_sc") and id ("_si"). An
     * existing screen is kept unless replace is set; with no screen and replace set, the screen
     * parameters are removed.
     */
    public static void attachStateParams(StateNode screen, Bundle bundle, boolean replace) {
        if (screen != null && (replace || !bundle.containsKey("_sc"))) {
            if (screen.screenName != null) {
                bundle.putString("_sn", screen.screenName);
            } else {
                bundle.remove("_sn");
            }
            if (screen.screenClass != null) {
                bundle.putString("_sc", screen.screenClass);
            } else {
                bundle.remove("_sc");
            }
            bundle.putLong("_si", screen.screenId);
        } else if (screen == null && replace) {
            bundle.remove("_sn");
            bundle.remove("_sc");
            bundle.remove("_si");
        }
    }
}
