package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.vehicles.VehicleQuizActivity;

public final class VehicleSlideRunnable implements Runnable {
    public final int kind;
    public final GameDragListener2 owner;
    public final View view;

    public VehicleSlideRunnable(GameDragListener2 gameDragListener2, View view2, int i) {
        this.kind = i;
        this.owner = gameDragListener2;
        this.view = view2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        View view2 = this.view;
        GameDragListener2 gameDragListener2 = this.owner;
        // Kind 0 slides the view 3000 px left, and any other value slides it 3000 px right. Both
        // slides take 2000 ms.
        switch (i) {
            case 0:
                // Throws ClassCastException unless the listener's host is a VehicleQuizActivity.
                VehicleQuizActivity vehicleQuizActivity = (VehicleQuizActivity) gameDragListener2.host;
                int i2 = VehicleQuizActivity.DEFAULT_INDEX;
                vehicleQuizActivity.getClass();
                // Disabled before the slide starts, so taps during the 2000 ms animation are
                // ignored.
                view2.setClickable(false);
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, -3000.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(2000);
                // The listener index matches the direction: 0 for left, 1 for right.
                translateAnimation.setAnimationListener(new VehicleQuizAnimListener(vehicleQuizActivity, view2, 0));
                view2.startAnimation(translateAnimation);
                return;
            default:
                VehicleQuizActivity vehicleQuizActivity2 = (VehicleQuizActivity) gameDragListener2.host;
                int i3 = VehicleQuizActivity.DEFAULT_INDEX;
                vehicleQuizActivity2.getClass();
                view2.setClickable(false);
                TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 3000.0f, 0.0f, 0.0f);
                translateAnimation2.setDuration(2000);
                translateAnimation2.setAnimationListener(new VehicleQuizAnimListener(vehicleQuizActivity2, view2, 1));
                view2.startAnimation(translateAnimation2);
                return;
        }
    }
}
