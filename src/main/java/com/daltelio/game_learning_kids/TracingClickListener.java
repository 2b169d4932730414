/*
 * One click listener class serves several buttons of TracingDrawActivity, told apart by mode.
 * Modes 0, 1 and 2 pass brush sizes 20, 40 and 80 to the activity's static selectBrushSize
 * together with its brush drawer views. Any other mode plays a glitter sound and selects category
 * 2 in the color drawer.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.tracing.TracingDrawActivity;

public final class TracingClickListener implements View.OnClickListener {
    public final int mode;
    public final TracingDrawActivity activity;

    public TracingClickListener(TracingDrawActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                TracingDrawActivity.selectBrushSize(activity, activity.brushDrawerLayout, activity.brushDrawer, 20);
                break;
            case 1:
                TracingDrawActivity.selectBrushSize(activity, activity.brushDrawerLayout, activity.brushDrawer, 40);
                break;
            case 2:
                TracingDrawActivity.selectBrushSize(activity, activity.brushDrawerLayout, activity.brushDrawer, 80);
                break;
            // Every mode outside 0 to 2, including negative ones, takes this branch.
            default:
                activity.soundEffects.play(R.raw.glitters);
                activity.selectCategory(activity.colorDrawerLayout, activity.colorDrawer, 2, true);
                break;
        }
    }
}
