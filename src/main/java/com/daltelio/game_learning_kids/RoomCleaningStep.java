/*
 * Runs one scripted step of the room-cleaning scene when posted, with step choosing the action.
 * The steps cover the hint hand, round setup, filling the floor with toys, the lion's and bunny's
 * entrances and spoken prompts. Step 3 chains itself: it posts step 6 one second later, which
 * falls to the default and plays the mess line.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.environment.RoomCleaningActivity;

import java.util.Random;

public final class RoomCleaningStep implements Runnable {

    public final int step;
    public final RoomCleaningActivity activity;

    public RoomCleaningStep(RoomCleaningActivity list, int i) {
        this.step = i;
        this.activity = list;
    }

    @Override
    public void run() {
        int step = this.step;
        RoomCleaningActivity activity = this.activity;
        switch (step) {
            case 0:
                activity.hintHand.setVisibility(View.VISIBLE);
                View hintView = activity.hintHand;
                // Moves the hint hand 170 px up from its place; the repeat is set to infinite
                // after the start so the motion keeps looping.
                TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -170.0F);
                AnimationHelper2.configureAnimation(animation, 1000L, -1, -1);
                hintView.startAnimation(animation);

                animation.setRepeatCount(Animation.INFINITE);
                animation.setAnimationListener(new SlideAnimationListener(activity, hintView, 2));
                return;
            case 1:
                activity.setupRound();
                // Resource 0 clears each basket image so no toy from the last round stays shown.
                activity.basketToy1.setImageResource(0);
                activity.basketToy2.setImageResource(0);
                activity.basketToy3.setImageResource(0);
                activity.setupDragAndTouch();
                return;
            case 2:
                activity.basketToy1.setImageResource(0);
                activity.basketToy2.setImageResource(0);
                activity.basketToy3.setImageResource(0);
                // nextInt(5) gives 0 to 4, so counter is 5 to 9 toys; toyViews and toyItems must
                // each hold at least nine entries.
                int rand = new Random().nextInt(5);
                activity.counter = rand + 5;
                int itemIndex = 0;
                // Toy views and items are paired in order, so the first counter entries of
                // toyItems are the ones shown.
                for (int index = 0; index < activity.counter; index++) {
                    activity.toyViews[index].setVisibility(View.VISIBLE);
                    activity.toyViews[index].setImageResource(((ToyItem) activity.toyItems.get(itemIndex)).imageResId);
                    itemIndex++;
                }
                return;
            case 3:
                activity.soundManager.playSound(R.raw.random_anim_boing);
                activity.slideInFromLeft(activity.lionContainer);
                activity.handler.postDelayed(
                        new RoomCleaningStep(activity, 6),
                        1000L);
                return;
            case 4:
                activity.soundManager.playSound(R.raw.can_you_help_to_clean);
                return;
            case 5:
                activity.bunnyContainer.setVisibility(View.VISIBLE);
                activity.bunnyLayout.setVisibility(View.VISIBLE);
                activity.slideInFromRight(activity.bunnyContainer);
                activity.slideInFromRight(activity.bunnyLayout);
                // Both characters become tappable, and the toys draggable, only after the bunny
                // slides in.
                activity.bunnyContainer.setEnabled(true);
                activity.lionContainer.setEnabled(true);
                activity.setToysEnabled(true);
                return;

            // Step 6, posted by step 3, and any unlisted step play the mess line.
            default:
                activity.soundManager.playSound(R.raw.oh_dear_what_a_mess);
                return;
        }
    }
}
