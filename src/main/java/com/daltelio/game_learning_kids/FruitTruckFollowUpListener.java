package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.foods.FruitTruckActivity;

/**
 * Listens to the fruit truck's drives: the van body bounces with the given animation while it
 * drives. Kind 1 is the van arriving, after which the hay stack takes taps and the hint points at
 * it; kind 2 is the van leaving full, after which the next round starts.
 */
public final class FruitTruckFollowUpListener implements Animation.AnimationListener {
    public final FruitTruckActivity activity;
    public final Animation bounce;
    public final int kind;

    public FruitTruckFollowUpListener(FruitTruckActivity activity, Animation bounce, int kind) {
        this.activity = activity;
        this.bounce = bounce;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        activity.soundPlayer.play(R.raw.van);
        activity.vanBody.startAnimation(bounce);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.vanBody.clearAnimation();
        switch (kind) {
            case 2:
                new Handler().postDelayed(new DispatchRunnable(this, 14), 500L);
                return;
            default:
                activity.soundPlayer.stop();
                activity.vanShutter.setVisibility(View.INVISIBLE);
                activity.dog.setEnabled(true);
                activity.hayStack.setEnabled(true);
                activity.hint.setVisibility(View.VISIBLE);
                activity.hayStackFrame.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out_low));
                return;
        }
    }
}
