/*
 * One listener class serves three animations of PickAnimalActivity, chosen by mode. Mode 0 only
 * reveals its view when the animation starts, and mode 1 ends a quiz round and may open a reward
 * screen. Any other value drives the jeep entrance and then reactivates the cards. The listener
 * reads and writes the activity's public fields directly, so those fields must be set up before
 * the animation starts.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.animals.PickAnimalActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

public final class PickAnimalAnimationListener implements Animation.AnimationListener {
    public final PickAnimalActivity activity;

    public final int mode;

    public final View view;
    /**
     * Notifies the start of the animation.
     *
     * @param animation The started animation.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                break;
            default:
                // Swaps the picker image for the jeep as the animation begins, and skips the car
                // sound while the activity is paused.
                activity.pickAnimalImage.setVisibility(View.INVISIBLE);
                activity.jeepImage.setVisibility(View.VISIBLE);
                if (!activity.isPaused) {
                    activity.soundPlayer.play(R.raw.car_anim);
                }
                view.setVisibility(View.VISIBLE);
                break;

        }
    }

    public PickAnimalAnimationListener(PickAnimalActivity activity, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    /**
     * Notifies the end of the animation. This callback is not invoked
     * for animations with repeat count set to INFINITE.
     *
     * @param animation The animation which reached its end.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                break;
            case 1:
                view.setVisibility(View.INVISIBLE);
                // The result is saved with attemptsLeft before the next line zeroes it, so the
                // saved count is the one left at the end of the round.
                activity.pickHelper.saveResult(1, activity.attemptsLeft, activity.getString(R.string.an_quiz), false);
                activity.attemptsLeft = 0;
                // Three outcomes: 1 opens the sticker book, 2 opens the diamond reward screen, and
                // any other value stays in this activity with clickCount reset.
                int random = RandomUtil.nextInt(3);
                if (random == 1) {
                    // Stores an intent for a new PickAnimalActivity in GameConfig2.nextIntent
                    // before this activity finishes and the reward screen starts.
                    GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), PickAnimalActivity.class);
                    activity.finish();
                    Intent intent = new Intent(activity, StickerBookActivity.
                            class);
                    activity.startActivity(intent);
                } else if (random == 2) {
                    GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), PickAnimalActivity.class);
                    activity.finish();
                    Intent intent = new Intent(activity, DiamonRewardActivity.
                            class);
                    activity.startActivity(intent);
                } else {
                    activity.clickCount = 0;
                }
                break;
            default:
                // The end of the animation makes the three cards and the jeep clickable again.
                activity.card1.setClickable(true);
                activity.card2.setClickable(true);
                activity.card3.setClickable(true);
                view.setVisibility(View.VISIBLE);
                activity.jeepImage.setClickable(true);
                activity.playTouchEffect();

                break;
        }
    }

    /**
     * Notifies the repetition of the animation.
     *
     * @param animation The animation which was repeated.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
