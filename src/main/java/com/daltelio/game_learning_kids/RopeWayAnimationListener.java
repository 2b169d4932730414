/*
 * Drives a chain of animations in RopeWayActivity, with step choosing what each start and end
 * callback does. For any step other than 0 to 2, the start callback does nothing and the end
 * callback slides animationsContainer in and hands over to a step 2 listener. Step 2 plays a sound
 * at start and, at end, readies the animal views, the hint hand and the draggable platforms. Step
 * 0 plays a sound and animates the snowman at start, then claps and queues a delayed action at
 * end. Step 1 swaps platform views for animal views at start and does nothing at end.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.puzzles.RopeWayActivity;

public final class RopeWayAnimationListener implements Animation.AnimationListener {
    public final int step;
    public final RopeWayActivity activity;

    public RopeWayAnimationListener(RopeWayActivity activity, int type) {
        this.step = type;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        RopeWayActivity ropes = this.activity;
        switch (this.step) {
            case 0:
                ropes.soundManager.playSound(R.raw.clap);
                // Runs ActivityActionRunnable variant 20 on the activity handler after 1.5
                // seconds.
                ropes.handler.postDelayed(new ActivityActionRunnable(this, 20), 1500L);
                return;
            case 1:
                break;
            case 2:
                ropes.animal1.setVisibility(View.VISIBLE);
                ropes.animal2.setVisibility(View.VISIBLE);
                ropes.animal3.setVisibility(View.VISIBLE);
                ropes.animalHat1.setVisibility(View.VISIBLE);
                ropes.animalHat2.setVisibility(View.VISIBLE);
                ropes.animalHat3.setVisibility(View.VISIBLE);
                // Resource id 0 clears each image, so these views are visible but empty until an
                // image is set again.
                ropes.animal1.setImageResource(0);
                ropes.animal2.setImageResource(0);
                ropes.animal3.setImageResource(0);
                ropes.animalHat1.setImageResource(0);
                ropes.animalHat2.setImageResource(0);
                ropes.animalHat3.setImageResource(0);
                ropes.hintHand.setVisibility(View.VISIBLE);
                View view = ropes.hintHand;
                // The hint hand moves 170 px up from its place, and the repeat count of -1
                // (Animation.INFINITE), set after start, keeps it looping.
                TranslateAnimation hintAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -170.0f);
                DebugLog.configureAnimation(hintAnimation, 1000L, -1, -1);
                view.startAnimation(hintAnimation);
                hintAnimation.setRepeatCount(-1);
                hintAnimation.setAnimationListener(new AnimationCallback2(29, ropes, view));
                // Each platform animal becomes enabled and draggable only when this end callback
                // runs.
                ropes.platformAnimal1.setEnabled(true);
                ropes.platformAnimal1.setOnTouchListener(new DragTouchListener2(ropes, 5));
                ropes.platformAnimal2.setEnabled(true);
                ropes.platformAnimal2.setOnTouchListener(new DragTouchListener2(ropes, 5));
                ropes.platformAnimal3.setEnabled(true);
                ropes.platformAnimal3.setOnTouchListener(new DragTouchListener2(ropes, 5));
                return;
            default:
                View view2 = ropes.animationsContainer;
                // The container starts 3200 px to the left and slides to its laid-out place over 2
                // s; fill-after keeps it there afterwards.
                Animation trolleyAnimation = new TranslateAnimation(-3200.0f, 0.0f, 0.0f, 0.0f);
                trolleyAnimation.setDuration(2000);
                trolleyAnimation.setFillAfter(true);
                view2.startAnimation(trolleyAnimation);
                trolleyAnimation.setAnimationListener(new RopeWayAnimationListener(ropes, 2));
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        RopeWayActivity ropes = this.activity;
        switch (this.step) {
            case 0:
                ropes.soundManager.playSound(R.raw.spaceship_anim);
                ropes.animateSnowMan();
                return;
            case 1:
                ropes.soundManager.playSound(R.raw.spaceship_anim);
                ropes.animateSnowMan();
                // In this one callback the platform animals and hats go invisible while the
                // matching animal and hat views appear.
                ropes.platformAnimal1.setVisibility(View.INVISIBLE);
                ropes.platformAnimal2.setVisibility(View.INVISIBLE);
                ropes.platformAnimal3.setVisibility(View.INVISIBLE);
                ropes.platformHat1.setVisibility(View.INVISIBLE);
                ropes.platformHat2.setVisibility(View.INVISIBLE);
                ropes.platformHat3.setVisibility(View.INVISIBLE);
                ropes.animal1.setVisibility(View.VISIBLE);
                ropes.animal2.setVisibility(View.VISIBLE);
                ropes.animal3.setVisibility(View.VISIBLE);
                ropes.animalHat1.setVisibility(View.VISIBLE);
                ropes.animalHat2.setVisibility(View.VISIBLE);
                ropes.animalHat3.setVisibility(View.VISIBLE);
                return;
            case 2:
                ropes.soundManager.playSound(R.raw.spaceship_anim);
                return;
            default:
                return;
        }
    }
}
