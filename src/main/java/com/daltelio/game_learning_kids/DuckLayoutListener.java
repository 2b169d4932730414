/*
 * One global-layout callback serves three views of SingleDuckActivity, chosen by mode: 0 reads
 * duck2, 1 reads aimStand and any other value reads duck1. Each branch copies the view's laid-out
 * size and position into the activity's spare fields and then unregisters itself, so it fires once
 * per registration. The aimStand branch also derives two floats from the activity's level and the
 * stand width, and logs its numbers under the tag "aim".
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;

public final class DuckLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final SingleDuckActivity activity;

    public DuckLayoutListener(SingleDuckActivity duckShootGameSDActivity, int i) {
        this.mode = i;
        this.activity = duckShootGameSDActivity;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.mode;
        SingleDuckActivity duckShootGameSDActivity = this.activity;
        switch (i) {
            case 0:
                // The callback runs after layout, when getHeight and getWidth hold real sizes
                // instead of the 0 they report before the first layout pass.
                duckShootGameSDActivity.spareInt1 = duckShootGameSDActivity.duck2.getHeight();
                duckShootGameSDActivity.spareInt2 = duckShootGameSDActivity.duck2.getWidth();
                duckShootGameSDActivity.spareInt3 = duckShootGameSDActivity.duck2.getLeft();
                duckShootGameSDActivity.spareInt4 = duckShootGameSDActivity.duck2.getTop();
                // Removing the listener stops later layout passes from overwriting these fields.
                duckShootGameSDActivity.duck2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 1:
                duckShootGameSDActivity.spareInt9 = duckShootGameSDActivity.aimStand.getHeight();
                duckShootGameSDActivity.spareInt10 = duckShootGameSDActivity.aimStand.getWidth();
                duckShootGameSDActivity.spareInt11 = duckShootGameSDActivity.aimStand.getLeft();
                duckShootGameSDActivity.spareInt12 = duckShootGameSDActivity.aimStand.getTop();
                // Bottom goes to spareInt14 and right to spareInt13, the reverse of their
                // numbering.
                duckShootGameSDActivity.spareInt14 = duckShootGameSDActivity.aimStand.getBottom();
                duckShootGameSDActivity.spareInt13 = duckShootGameSDActivity.aimStand.getRight();
                Log.e("aim", "height " + duckShootGameSDActivity.spareInt9);
                Log.e("aim", "width " + duckShootGameSDActivity.spareInt10);
                Log.e("aim", "l " + duckShootGameSDActivity.spareInt11);
                Log.e("aim", "r " + duckShootGameSDActivity.spareInt13);
                Log.e("aim", "t " + duckShootGameSDActivity.spareInt12);
                Log.e("aim", "b " + duckShootGameSDActivity.spareInt14);
                Log.e("aim", "x " + duckShootGameSDActivity.aimStand.getX());
                Log.e("aim", "y " + duckShootGameSDActivity.aimStand.getY());
                Log.e("aim", "pivot_x " + duckShootGameSDActivity.aimStand.getPivotX());
                Log.e("aim", "pivot_y " + duckShootGameSDActivity.aimStand.getPivotY());
                // spareFloat1 is half of level minus half the stand width, and spareFloat2 is half
                // of level plus a seventh of the width. Example: level 1080 and width 210 give 540
                // - 105 = 435 and 30 + 540 = 570.
                duckShootGameSDActivity.spareFloat1 = (duckShootGameSDActivity.level / 2.0f) - (duckShootGameSDActivity.spareInt10 / 2.0f);
                duckShootGameSDActivity.spareFloat2 = (duckShootGameSDActivity.spareInt10 / 7.0f) + (duckShootGameSDActivity.level / 2.0f);
                Log.e("aim", "aim1_S  " + duckShootGameSDActivity.spareFloat1);
                Log.e("aim", "aim1_E  " + duckShootGameSDActivity.spareFloat2);
                Log.e("aim", "(screenWidth/4f)  " + (duckShootGameSDActivity.level / 4.0f));
                Log.e("aim", "(stand_width/2f)  " + (duckShootGameSDActivity.spareInt10 / 2.0f));
                Log.e("aim", "(stand_width/3f)  " + (duckShootGameSDActivity.spareInt10 / 6.0f));
                duckShootGameSDActivity.aimStand.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            default:
                // Width goes to spareInt5 and height to spareInt6, the reverse of the order used
                // in the duck2 branch.
                duckShootGameSDActivity.spareInt6 = duckShootGameSDActivity.duck1.getHeight();
                duckShootGameSDActivity.spareInt5 = duckShootGameSDActivity.duck1.getWidth();
                duckShootGameSDActivity.spareInt7 = duckShootGameSDActivity.duck1.getLeft();
                duckShootGameSDActivity.spareInt8 = duckShootGameSDActivity.duck1.getTop();
                duckShootGameSDActivity.duck1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
        }
    }
}
