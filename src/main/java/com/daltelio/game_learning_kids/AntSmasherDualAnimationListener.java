/*
 * Drives the intro and round flow of the two-player ant smasher, with each phase value giving the
 * listener a separate role. Phase 0 ends the CPU dialog and starts the left-area hint, chaining
 * into AntSmasherIntroAnimationListener. Phase 1 closes the winner popup and opens the opponent
 * picker. Other phases run a ready/set/go countdown, using bugCount as the step counter: showReady
 * is called again for each step until three steps have run, and then a round is started.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherDualActivity;

public final class AntSmasherDualAnimationListener implements Animation.AnimationListener {
    public final int phase;
    public final AntSmasherDualActivity activity;

    public AntSmasherDualAnimationListener(AntSmasherDualActivity activity, int phase) {
        this.phase = phase;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (phase) {
            case 0, 1 -> {
            }
            default -> {
                // bugCount is the countdown step here: 0 shows "ready", 1 shows "set" and 2 shows
                // "go", while other values leave the text as it is. The early returns skip only
                // the sound, because the text has already been set.
                if (activity.bugCount == 0) {
                    activity.readyText.setText(activity.getString(R.string.ready));
                    if (!activity.soundEnabled) return;
                    activity.soundPlayer.playSound(R.raw.ready);
                } else if (activity.bugCount == 1) {
                    activity.readyText.setText(activity.getString(R.string.set));
                    if (!activity.soundEnabled) return;
                    activity.soundPlayer.playSound(R.raw.set);
                } else if (activity.bugCount == 2) {
                    activity.readyText.setText(activity.getString(R.string.go));
                    if (!activity.soundEnabled) return;
                    activity.soundPlayer.playSound(R.raw.go);
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (phase) {
            case 0 -> {
                activity.cpuDialog.setVisibility(View.GONE);
                activity.leftHint.setVisibility(View.VISIBLE);

                Animation fadeInOut = AnimationUtils.loadAnimation(activity.getApplication(), R.anim.fade_in_out_short);
                fadeInOut.setDuration(1700L);
                // The hint's first child is cast to ImageView, so the layout must put the image
                // first.
                ImageView img = (ImageView) activity.leftHint.getChildAt(0);
                img.startAnimation(fadeInOut);
                // The listener is attached after start and fires when this 1.7 s fade ends,
                // handing over to the right-hand hint.
                fadeInOut.setAnimationListener(new AntSmasherIntroAnimationListener(activity, activity.leftHint, 0));

                if (activity.soundEnabled) {
                    activity.soundPlayer.playSound(R.raw.this_is_your_area);
                }
            }
            case 1 -> {
                activity.raysImage.clearAnimation();
                activity.winnerPopup.setVisibility(View.GONE);
                activity.showOpponentPicker();
            }
            default -> {
                // Each end of a countdown animation advances the step. For example, after "go" the
                // value 2 becomes 3, which stops the repeats and falls through to starting play.
                activity.bugCount++;
                if (activity.bugCount < 3) {
                    AntSmasherDualActivity.showReady(activity);
                    return;
                }

                // The step resets so the next countdown begins at "ready" again.
                activity.bugCount = 0;
                activity.readyText.setVisibility(View.GONE);

                // With gameOver set (the same flag picks the robot voice line in the intro), the
                // right board is locked and AntSmasherTicker phase 0 starts 800 ms later. That
                // ticker keeps reposting itself for as long as the lock stays set.
                if (activity.gameOver) {
                    if (activity.rightBoard != null) {
                        activity.rightBoard.inputLocked = true;
                    }
                    activity.playerWins = 0;
                    activity.opponentWins = 0;

                    // canRestart is used up once: the first pass calls startGame, and later passes
                    // call resetRound with 60000 ms.
                    if (activity.canRestart) {
                        activity.canRestart = false;
                        activity.startGame();
                    } else {
                        activity.resetRound(60000L);
                    }
                    if (activity.rightBoard != null) {
                        activity.rightBoard.inputLocked = true;
                        activity.handler.postDelayed(new AntSmasherTicker(activity, 0), 800);
                    }
                } else {
                    // Without gameOver, the right board is unlocked so it takes touch input.
                    if (activity.rightBoard != null) {
                        activity.rightBoard.inputLocked = false;
                    }
                    activity.playerWins = 0;
                    activity.opponentWins = 0;

                    if (activity.canRestart) {
                        activity.canRestart = false;
                        activity.startGame();
                    } else {

                        activity.resetRound(60000L);
                    }

                }

            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

}
