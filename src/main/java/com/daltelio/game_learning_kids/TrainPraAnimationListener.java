/*
 * Reacts to animations on the train practice screen, with its behaviour fixed by the mode given at
 * construction. Mode 0 locks the engine image and, when the animation ends, clears the equation
 * values and builds a new equation. Mode 1 acts only at the end: it makes the three cloud texts
 * draggable and plays a counting sound, showing a looping hint hand in round 0 only. Any other
 * mode locks the engine on start with a sound and a 700 ms animator, then unlocks it at the end
 * and posts a TrainPraRunnable one second later.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.mathmatic.MathTrainPra.TrainPraActivity;

public final class TrainPraAnimationListener implements Animation.AnimationListener {
    public final TrainPraActivity activity;
    /**
     * Read in both callbacks to pick a branch; it never changes after construction.
     */
    public final int mode;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    public TrainPraAnimationListener(TrainPraActivity trainPraActivity, int i) {
        this.mode = i;
        this.activity = trainPraActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int mode = this.mode;
        TrainPraActivity trainPraActivity = this.activity;
        switch (mode) {
            case 0:
                trainPraActivity.engineImage.setClickable(false);
                return;
            case 1:
                return;
            default:
                trainPraActivity.engineImage.setClickable(false);
                trainPraActivity.soundPlayer.playSound(R.raw.train_anim);
                // Builds a 0-to-1 int animator over 700 ms and hands this listener, with 12, to
                // its MathFootballHolderB listener.
                AnimatorFactory.createIntAnimator(new int[]{0, 1}, 700L).addListener(new MathFootballHolderB(this, 12));
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        TrainPraActivity trainPraActivity = this.activity;
        switch (mode) {
            case 0:
                trainPraActivity.engineImage.setClickable(false);
                // Cleared first, so setupEquation works from an empty equationValues list.
                trainPraActivity.equationValues.clear();
                trainPraActivity.setupEquation();
                return;
            case 1:
                // Each cloud gets its own DragTouchListener3 bound to the same activity.
                trainPraActivity.cloudText1.setOnTouchListener(new DragTouchListener3(trainPraActivity));
                trainPraActivity.cloudText2.setOnTouchListener(new DragTouchListener3(trainPraActivity));
                trainPraActivity.cloudText3.setOnTouchListener(new DragTouchListener3(trainPraActivity));
                // show the hint hand only in the first round
                if (trainPraActivity.roundCount == 0) {
                    // Each 1.2 s cycle moves the hand 100 px left and 300 px down, repeating
                    // without end.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, -100.0f, 0.0f, 300.0f);
                    translateAnimation.setDuration(1200L);
                    translateAnimation.setRepeatCount(Animation.INFINITE);
                    trainPraActivity.handButton.setVisibility(View.VISIBLE);
                    trainPraActivity.handButton.startAnimation(translateAnimation);
                }
                trainPraActivity.soundPlayer.playSound(R.raw.lets_count);
                return;
            default:
                trainPraActivity.engineImage.setClickable(true);
                // The engine becomes clickable again now, and TrainPraRunnable runs one second
                // later.
                new Handler().postDelayed(new TrainPraRunnable(trainPraActivity, 0, 3, 0), 1000L);
                return;
        }
    }
}
