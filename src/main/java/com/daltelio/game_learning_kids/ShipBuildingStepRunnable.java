package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.shapes.ShipBuildingActivity;

/**
 * The steps after the ships have sailed in: steps 0 to 7 pop up the eight part options one by one,
 * step 8 shows the looping hint hand, and step 9 lets the options be dragged and the ships tapped.
 */
public final class ShipBuildingStepRunnable implements Runnable {
    public final ShipBuildingActivity activity;
    public final int step;

    public ShipBuildingStepRunnable(ShipBuildingActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void run() {
        ShipBuildingActivity activity = this.activity;
        ImageView[] options = {activity.option1, activity.option2, activity.option3, activity.option4,
                activity.option5, activity.option6, activity.option7, activity.option8};
        if (step < options.length) {
            options[step].setVisibility(View.VISIBLE);
            options[step].startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_in_low));
            activity.soundPlayer.play(R.raw.wordpop);
        } else if (step == options.length) {
            activity.hintHand.setVisibility(View.VISIBLE);
            TranslateAnimation move = new TranslateAnimation(0, 0, 0, -300);
            move.setDuration(1000L);
            move.setRepeatCount(-1);
            activity.hintHand.startAnimation(move);
        } else {
            activity.enableOptions();
            activity.ship1Image.setClickable(true);
            activity.ship2Image.setClickable(true);
        }
    }
}
