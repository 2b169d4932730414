package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.animals.PickAnimalActivity;

/**
 * Runs one step of the pick-animal round chosen by action: 1 to 3 show the found animal after its
 * balloon pops, 4 and 5 bring the jeep back and start the next round (after five rounds, 13 ends
 * the game), 7 and 8 bring the cards in, 11 asks for the animal, 12 lets the cards take taps.
 */
public final class AnimalActionRunnable implements Runnable {
    public final PickAnimalActivity activity;
    public final int action;

    public AnimalActionRunnable(PickAnimalActivity context, int action) {
        this.action = action;
        this.activity = context;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.isBusy = false;
                break;
            case 1:
                activity.card1.setClickable(false);
                activity.hideBalloonsAndJeep();
                activity.pickAnimalImage.setImageResource(activity.answerItems.get(0).index);
                activity.pickAnimalImage.setVisibility(View.VISIBLE);
                activity.jeepImage.setClickable(false);
                break;
            case 2:
                activity.hideBalloonsAndJeep();
                if (!activity.isPaused)
                    activity.soundPlayer.play(activity.answerItems.get(0).count);
                activity.pickAnimalImage.setImageResource(activity.answerItems.get(0).index);
                activity.pickAnimalImage.setVisibility(View.VISIBLE);
                activity.card2.setClickable(false);
                activity.jeepImage.setClickable(false);
                break;
            case 3:
                activity.hideBalloonsAndJeep();
                activity.pickAnimalImage.setImageResource(activity.answerItems.get(0).index);
                if (!activity.isPaused)
                    activity.soundPlayer.play(activity.answerItems.get(0).count);
                activity.pickAnimalImage.setVisibility(View.VISIBLE);
                activity.card3.setClickable(false);
                activity.jeepImage.setClickable(false);
                break;
            case 4:
                if (!activity.isPaused)
                    activity.soundPlayer.play(R.raw.carstop);
                break;
            case 5:
                // Only a count of exactly 5 schedules the last step a second later. Every other
                // count starts the next round.
                activity.clickCount++;
                if (activity.clickCount != 5) {
                    new PickAnimalCallback(activity).invoke();
                    break;
                }
                // Action 13 has no case of its own and reaches the default branch.
                activity.handler.postDelayed(new AnimalActionRunnable(activity, 13), 1000);
                break;
            case 6:
                activity.jeepImage.setClickable(true);
                break;
            case 7:
                activity.animalComes(activity.card2);
                break;
            case 8:
                activity.animalComes(activity.card3);
                break;
            case 9:
                // isMuted acts as a once-only latch. The first call slides the jeep's parent in
                // from 2000 px left over 1 s, and later calls only play the touch effect.
                if (activity.isMuted) {
                    activity.playTouchEffect();
                } else {
                    activity.isMuted = true;
                    View downImage = (View) activity.jeepImage.getParent();
                    Animation curtainOut = new TranslateAnimation(
                            -2000, 0, 0, 0);
                    curtainOut.setDuration(1000);
                    curtainOut.setFillAfter(true);
                    downImage.startAnimation(curtainOut);
                    curtainOut.setAnimationListener(new PickAnimalAnimationListener(activity, downImage, 2));
                }
                // The jeep becomes clickable again on both paths.
                activity.jeepImage.setClickable(true);
                break;
            case 11:
                if (activity.isPaused) return;
                // Uses the first answer item's count as the sound id, so answerItems must not be
                // empty.
                activity.soundPlayer.play(activity.answerItems.get(0).count);
                break;
            case 12:
                activity.card1.setClickable(true);
                activity.card2.setClickable(true);
                activity.card3.setClickable(true);
                break;
            default:
                // The fifth found animal ends the game: the picture fades out and the listener
                // saves the result and picks the reward (or a new game).
                Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(1000);
                activity.pickAnimalImage.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new PickAnimalAnimationListener(activity, activity.pickAnimalImage, 1));
                new PickAnimalCallback(activity).invoke();
                break;
        }
    }
}
