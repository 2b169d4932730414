/*
 * Shares one animation listener between two games, with the phase choosing which activity type the
 * target is cast to. Phase 0 treats the target as the two-player ant smasher: when the animation
 * starts it zeroes and displays both scores, and when show is set it shows the CPU dialog and
 * enables the robot and opponent choices at both start and end. Any other phase treats the target
 * as the balance-balloon game. At the end, with show set, it drops both buckets in, sets up drag
 * targets and tags the balloons; without show, it hides the second background.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherDualActivity;
import com.daltelio.game_learning_kids.games.balance_balloon.BalanceBalloonActivity;

public final class GameAnimationListener implements Animation.AnimationListener {
    /**
     * This is typed as the base activity, and the phase decides the cast, so pairing a phase with
     * the wrong activity throws a ClassCastException.
     */
    public final BaseActivity target;
    public final boolean show;
    public final int phase;

    public GameAnimationListener(BaseActivity target, boolean show,int phase) {
        this.phase = phase;
        this.target = target;
        this.show = show;
    }

    @Override
    public void onAnimationStart(Animation a) {
        switch (phase) {
            case 0 -> {
                AntSmasherDualActivity activity = (AntSmasherDualActivity) target;
                activity.playerScore = 0;
                activity.opponentScore = 0;
                activity.playerText1.setText(activity.playerScore + "");
                activity.playerText2.setText(activity.opponentScore + "");
                if (show) {
                    activity.cpuDialog.setVisibility(View.VISIBLE);
                    activity.robotLayout.setEnabled(true);
                    activity.opponentLayout.setEnabled(true);
                }
            }

        }

    }

    @Override
    public void onAnimationEnd(Animation a) {
        switch (phase) {
            case 0 -> {
                if (show) {
                    AntSmasherDualActivity activity = (AntSmasherDualActivity) target;
                    activity.cpuDialog.setVisibility(View.VISIBLE);
                    activity.robotLayout.setEnabled(true);
                    activity.opponentLayout.setEnabled(true);
                }

            }
            default -> {
                BalanceBalloonActivity activity = (BalanceBalloonActivity) target;
                if (show) {
                    activity.bucketOne.setVisibility(View.VISIBLE);
                    activity.bucketTwo.setVisibility(View.VISIBLE);
                    // The buckets start 1.5 screen heights above their place. For example, a
                    // screenHeight of 1000 gives totalDrop = 1000 + 500 = 1500, so they slide from
                    // -1500 to 0 over one second.
                    int totalDrop = activity.screenHeight + (activity.screenHeight / 2);
                    TranslateAnimation bucketEnter = new TranslateAnimation(
                            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                            Animation.ABSOLUTE, -totalDrop, Animation.ABSOLUTE, 0f
                    );
                    bucketEnter.setDuration(1000);
                    // When the drop ends, BalloonAnimationListener with phase 0 takes over.
                    bucketEnter.setAnimationListener(new BalloonAnimationListener(activity, 0));
                    if (activity.resumed)
                        activity.soundPlayer.playSound(R.raw.colortouch7);
                    // One animation instance is shared by both buckets, so they move together.
                    activity.bucketOne.startAnimation(bucketEnter);
                    activity.bucketTwo.startAnimation(bucketEnter);

                    activity.partOneBg.setVisibility(View.GONE);
                    // Each bucket gets a tag and a drag listener built with code 17.
                    activity.bucketOne.setTag("leftBucket");
                    activity.bucketOne.setOnDragListener(new GameDragListener(activity, 17));

                    activity.bucketTwo.setTag("rightBucket");
                    activity.bucketTwo.setOnDragListener(new GameDragListener(activity, 17));
                    // The tags pair balloons with buckets: Zero to Four with "leftBucket", and
                    // Five to Nine with "rightBucket".
                    activity.balloonZero.setTag("leftBucket");
                    activity.balloonOne.setTag("leftBucket");
                    activity.balloonTwo.setTag("leftBucket");
                    activity.balloonThree.setTag("leftBucket");
                    activity.balloonFour.setTag("leftBucket");
                    activity.balloonFive.setTag("rightBucket");
                    activity.balloonSix.setTag("rightBucket");
                    activity.balloonSeven.setTag("rightBucket");
                    activity.balloonEight.setTag("rightBucket");
                    activity.balloonNine.setTag("rightBucket");
                } else {
                    // Without show, the second background is hidden instead.
                    activity.partTwoBg.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }
}
