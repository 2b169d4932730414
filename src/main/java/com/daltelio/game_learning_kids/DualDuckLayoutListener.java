/*
 * Waits for the view tree to finish a layout pass, then copies the measured size and position of
 * one view into the activity's spare integer fields and unregisters itself. The step given at
 * construction picks the view: 0 reads duck1, 1 reads duck2, and any other value reads aimStand1.
 * The aimStand1 branch also derives two start/end float ranges from level and the stand width. The
 * work happens here because a view reports zero width and height until it has been laid out.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity;

public final class DualDuckLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final DualDuckActivity activity;
	public final int step;

	public DualDuckLayoutListener(DualDuckActivity activity, int index) {
		this.step = index;
		this.activity = activity;
	};

	@Override
	public void onGlobalLayout() {
		switch (step) {
			case 0: {
				activity.spareInt1 = this.activity.duck1.getHeight();
				activity.spareInt8 = this.activity.duck1.getWidth();
				activity.spareInt9 = this.activity.duck1.getLeft();
				activity.spareInt10 = this.activity.duck1.getTop();

				ViewTreeObserver obs = this.activity.duck1.getViewTreeObserver();
				// Detaching after the first call makes the listener run once; otherwise every
				// later layout pass would overwrite the captured values.
				obs.removeOnGlobalLayoutListener(this);
			}

			break;
			case 1: {

				activity.spareInt5 = activity.duck2.getHeight();
				activity.spareInt4 = activity.duck2.getWidth();
				activity.spareInt6 = activity.duck2.getLeft();
				activity.spareInt7 = activity.duck2.getTop();
				ViewTreeObserver obs = activity.duck2.getViewTreeObserver();
				obs.removeOnGlobalLayoutListener(this);
			}

			break;
			default: {
				activity.spareInt11 = this.activity.aimStand1.getHeight();
				activity.spareInt12 = this.activity.aimStand1.getWidth();
				activity.spareInt13 = this.activity.aimStand1.getLeft();
				activity.spareInt2 = this.activity.aimStand1.getTop();
				activity.spareInt3 = this.activity.aimStand1.getBottom();
				activity.spareInt14 = this.activity.aimStand1.getRight();
				Log.e("aim", "height " + activity.spareInt11);

				Log.e("aim", "width " + activity.spareInt12);

				Log.e("aim", "l " + activity.spareInt13);

				Log.e("aim", "r " + activity.spareInt14);

				Log.e("aim", "t " + activity.spareInt2);

				Log.e("aim", "b " + activity.spareInt3);

				Log.e("aim", "x " + this.activity.aimStand1.getX());

				Log.e("aim", "y " + this.activity.aimStand1.getY());

				Log.e("aim", "pivot_x " + this.activity.aimStand1.getPivotX());

				Log.e("aim", "pivot_y " + this.activity.aimStand1.getPivotY());

				DualDuckActivity duckActivity = this.activity;
				// The first range is centred on a quarter of level: with level 800 and a stand
				// width of 120, spareFloat1 = 200 - 60 = 140 and spareFloat2 = 200 + 20 = 220.
				duckActivity.spareFloat1 = ((float) duckActivity.level) / 4.0F - ((float) duckActivity.spareInt12) / 2.0F;
				duckActivity.spareFloat2 = ((float) duckActivity.level) / 4.0F + ((float) duckActivity.spareInt12) / 6.0F;
				Log.e("aim", "aim1_S  " + activity.spareFloat1);

				Log.e("aim", "aim1_E  " + activity.spareFloat2);

				Log.e("aim", "(screenWidth/4f)  " + ((float) activity.level) / 4.0F);

				Log.e("aim", "(stand_width/2f)  " + ((float) activity.spareInt12) / 2.0F);

				Log.e("aim", "(stand_width/3f)  " + ((float) activity.spareInt12) / 6.0F);

				DualDuckActivity duckActivity2 = this.activity;
				// The second range uses three quarters of level: with the same numbers,
				// spareFloat3 = 600 - 60 = 540 and spareFloat4 = 600 + 20 = 620.
				duckActivity2.spareFloat3 = (((float) duckActivity2.level) / 4.0F + ((float) activity.level) / 4.0F + ((float) activity.level) / 4.0F) - ((float) activity.spareInt12) / 2.0F;
				duckActivity2.spareFloat4 = (((float) duckActivity2.level) / 4.0F + ((float) activity.level) / 4.0F + ((float) activity.level) / 4.0F) + ((float) activity.spareInt12) / 6.0F;
				ViewTreeObserver obs = this.activity.aimStand1.getViewTreeObserver();
				obs.removeOnGlobalLayoutListener(this);

			}
			break;
		}
	}
}
