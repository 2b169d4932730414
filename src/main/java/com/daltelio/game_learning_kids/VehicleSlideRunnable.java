/*
 * Slides a vehicle view off screen in the vehicle quiz. Kind 0 moves it 3000 pixels left and any
 * other kind moves it 3000 pixels right, each over 2000 ms. The view is made unclickable first, so
 * it cannot be tapped again during the slide. A quiz animation listener, given the direction
 * through its own kind of 0 or 1, handles the end of the animation. The owner's host must be a
 * VehicleQuizActivity, or the cast throws.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.vehicles.VehicleQuizActivity;

public final class VehicleSlideRunnable implements Runnable {
    public final int kind;
    public final GameDragListener2 owner;
    public final View view;

    public VehicleSlideRunnable(GameDragListener2 owner, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        View view = this.view;
        GameDragListener2 owner = this.owner;
        switch (kind) {
            case 0:
                VehicleQuizActivity vehicleQuizActivity = (VehicleQuizActivity) owner.host;
                vehicleQuizActivity.getClass();
                view.setClickable(false);
                // TranslateAnimation deltas are in pixels relative to the view's own position.
                // This one moves x from offset 0 to -3000 and leaves y unchanged.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, -3000.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(2000);
                translateAnimation.setAnimationListener(new VehicleQuizAnimListener(vehicleQuizActivity, view, 0));
                view.startAnimation(translateAnimation);
                return;
            default:
                VehicleQuizActivity vehicleQuizActivity2 = (VehicleQuizActivity) owner.host;
                vehicleQuizActivity2.getClass();
                view.setClickable(false);
                TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 3000.0f, 0.0f, 0.0f);
                translateAnimation2.setDuration(2000);
                translateAnimation2.setAnimationListener(new VehicleQuizAnimListener(vehicleQuizActivity2, view, 1));
                view.startAnimation(translateAnimation2);
                return;
        }
    }
}
