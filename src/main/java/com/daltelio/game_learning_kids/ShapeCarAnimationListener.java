/*
 * Listens to car animations on the shape-car screen. For kind 0, each slide-in start plays the bus
 * sound unless the activity is paused and shows the car at currentCarIndex. Each end advances the
 * index and slides the next car in; after the last car it resets to 0 and posts two follow-up
 * runnables on the activity handler. Any other kind only plays the sound when its animation
 * starts, whatever the pause flag.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.shapes.ShapeCarActivity;

public final class ShapeCarAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final ShapeCarActivity activity;

    public ShapeCarAnimationListener(ShapeCarActivity shapeCarActivity, int kind) {
        this.kind = kind;
        this.activity = shapeCarActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        final ShapeCarActivity shapeCarActivity = this.activity;
        switch (this.kind) {
            case 0:
                if (!shapeCarActivity.isPaused) {
                    shapeCarActivity.soundManager.play(R.raw.schoolbus_anim);
                }
                // The car at currentCarIndex appears as its slide-in starts.
                shapeCarActivity.carLayouts[shapeCarActivity.currentCarIndex].setVisibility(View.VISIBLE);
                return;
            default:
                shapeCarActivity.soundManager.play(R.raw.schoolbus_anim);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.kind == 0) {
            ShapeCarActivity shapeCarActivity = this.activity;
            // The index is incremented before slideCarIn so the next onAnimationStart shows the
            // following car; with 3 cars, the end after index 2 gives 3 and takes the reset
            // branch.
            int index = ++shapeCarActivity.currentCarIndex;
            ShapeCarRunnable firstAction = new ShapeCarRunnable(this, 0);
            if (index < shapeCarActivity.carLayouts.length) {
                ShapeCarActivity.slideCarIn(shapeCarActivity);
            } else {
                // All cars shown: start over and schedule the follow-up actions.
                shapeCarActivity.currentCarIndex = 0;
                Handler handler = shapeCarActivity.handler;
                handler.postDelayed(firstAction, 1000L);
                handler.postDelayed(new ShapeCarRunnable(this, 1), 2000L);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
