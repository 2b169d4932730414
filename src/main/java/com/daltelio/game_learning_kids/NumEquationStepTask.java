package com.daltelio.game_learning_kids;

import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.numbers.NumEquationActivity;

/**
 * The equation screen's delayed steps. 0 and 4 lay out a new equation (4 once the answer has been
 * counted). 1 shows and says the sign after the first number is counted, 2 the equals sign after
 * the second. 3 shakes the answer slot and says the answer when its row is counted.
 */
public final class NumEquationStepTask implements Runnable {
    public final NumEquationActivity activity;
    public final int step;

    public NumEquationStepTask(NumEquationActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        NumEquationActivity activity = this.activity;
        switch (this.step) {
            case 1:
                activity.showSign = true;
                activity.animateSignEqual();
                return;
            case 2:
                activity.showSign = false;
                activity.animateSignEqual();
                return;
            case 3:
                activity.dropAnswer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                activity.playNumberSound(activity.dropAnswer.getTag().toString().trim());
                return;
            default:
                activity.setupNewEquation();
                return;
        }
    }
}
