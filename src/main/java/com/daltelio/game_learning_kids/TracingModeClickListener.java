/*
 * Click handler for the tracing screen's two drawer categories. Mode 0 plays the colors sound and
 * selects category 0 with flag false, while any other mode plays the patterns sound and selects
 * category 1 with flag true, both in the color drawer.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.tracing.TracingDrawActivity;

public final class TracingModeClickListener implements View.OnClickListener {
    public final int mode;
    public final TracingDrawActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.soundEffects.playSound(R.raw.colors);
                activity.selectCategory(activity.colorDrawerLayout, activity.colorDrawer, 0, false);
                break;
            default:
                activity.soundEffects.playSound(R.raw.patterns);
                activity.selectCategory(activity.colorDrawerLayout, activity.colorDrawer, 1, true);
                break;
        }
    }

    public TracingModeClickListener(TracingDrawActivity tracingDrawActivity, int i) {
        mode = i;
        activity = tracingDrawActivity;
    }
}
