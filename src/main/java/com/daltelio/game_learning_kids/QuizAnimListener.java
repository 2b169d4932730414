/*
 * Animation listener for ShapeQuizActivity that acts only on animation end. Mode 0 makes the train
 * image clickable again; any other mode starts the activity's trainAnim on the train image once
 * more.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.shapes.ShapeQuizActivity;

public final class QuizAnimListener implements Animation.AnimationListener {
    /**
     * 0 re-enables clicks; any other value restarts trainAnim.
     */
    public final int mode;
    public final ShapeQuizActivity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                this.activity.trainImage.setClickable(true);
                return;
            default:
                ShapeQuizActivity shapeQuizActivity = this.activity;
                shapeQuizActivity.trainImage.startAnimation(shapeQuizActivity.trainAnim);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    public QuizAnimListener(ShapeQuizActivity shapeQuizActivity, int i) {
        this.mode = i;
        this.activity = shapeQuizActivity;
    }
}
