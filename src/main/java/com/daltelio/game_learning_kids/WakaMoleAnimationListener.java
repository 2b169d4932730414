/*
 * Animation listener for the two-player whack-a-mole screen; a phase number fixed at construction
 * picks its behaviour, so one class serves many animations. On end, phase 0 resets the round and
 * restarts the countdown, and phase 1 hides every hole and resets scores. Even phases 2–12 start a
 * slot's slide-out, or hide the mole when the game is inactive. Odd phases 3–13 hide and respawn a
 * slot whose mole was not hit. Any other phase is a countdown step; on start only that step acts,
 * setting text and sound for the current count.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.wackamole.WakaMoleMultiActivity;

public final class WakaMoleAnimationListener implements Animation.AnimationListener {
    /**
     * Selects the switch branch in both callbacks; values outside 0–13 mean the countdown.
     */
    public final int phase;
    public final WakaMoleMultiActivity activity;

    public WakaMoleAnimationListener(WakaMoleMultiActivity activity, int phase) {
        this.phase = phase;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = phase;
        WakaMoleMultiActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.raysImage.clearAnimation();
                activity.winnerPopUp.setVisibility(View.GONE);
                // Clears every hit flag so no slot is treated as already hit.
                activity.gameActive = true;
                activity.player1Hit0Done = false;
                activity.player1Hit1Done = false;
                activity.player1Hit2Done = false;
                activity.player2Hit0Done = false;
                activity.player2Hit1Done = false;
                activity.player2Hit2Done = false;
                // Reset all slots to no mole
                activity.player1SlotA = -1;
                activity.player1SlotB = -2;
                activity.player1SlotC = -3;
                activity.player2SlotB = -4;
                activity.player2SlotA = -5;
                activity.player2SlotC = -6;
                // Every hole image in both rows goes back to the normal mole drawable.
                for (ImageView img : activity.player1Holes) {
                    img.setImageResource(R.drawable.mole_hamster_normal);
                }
                for (ImageView img : activity.player2Holes) {
                    img.setImageResource(R.drawable.mole_hamster_normal);
                }
                // Control passes to the countdown through showReadyText.
                WakaMoleMultiActivity.showReadyText(activity);
                break;
            case 1:
                // Hides and stops the animation of every hole in both rows before scores are
                // reset.
                for (ImageView hole : activity.player1Holes) {
                    hole.setVisibility(View.GONE);
                    hole.clearAnimation();
                }
                for (ImageView hole2 : activity.player2Holes) {
                    hole2.setVisibility(View.GONE);
                    hole2.clearAnimation();
                }
                activity.resetScores();
                break;
            case 2:
                // Slot player1SlotA, slide-out slideOutHoleP1A. While active, the slide-out starts
                // only for a non-negative slot.
                if (!activity.gameActive) {
                    activity.player1Holes[activity.player1SlotA].setVisibility(View.GONE);
                } else if (activity.player1SlotA >= 0) {
                    activity.player1Holes[activity.player1SlotA].startAnimation(activity.slideOutHoleP1A);
                }
                break;
            case 3:
                // A hit mole is left as is; a missed one is hidden and its slot spawns a new mole.
                if (!activity.player1Hit0Done) {
                    activity.player1Holes[activity.player1SlotA].setVisibility(View.GONE);
                    activity.spawnPlayer1SlotA();
                }
                break;
            case 4:
                // Slot player1SlotB, slide-out slideOutHoleP1C.
                if (!activity.gameActive) {
                    activity.player1Holes[activity.player1SlotB].setVisibility(View.GONE);
                } else if (activity.player1SlotB >= 0) {
                    activity.player1Holes[activity.player1SlotB].startAnimation(activity.slideOutHoleP1C);
                }
                break;
            case 5:
                // Respawns player1SlotB unless player1Hit1Done is set.
                if (!activity.player1Hit1Done) {
                    activity.player1Holes[activity.player1SlotB].setVisibility(View.GONE);
                    activity.spawnPlayer1SlotB();
                }
                break;
            case 6:
                // Slot player1SlotC, slide-out slideOutHoleP2A.
                if (!activity.gameActive) {
                    activity.player1Holes[activity.player1SlotC].setVisibility(View.GONE);
                } else if (activity.player1SlotC >= 0) {
                    activity.player1Holes[activity.player1SlotC].startAnimation(activity.slideOutHoleP2A);
                }
                break;
            case 7:
                // Respawns player1SlotC unless player1Hit2Done is set.
                if (!activity.player1Hit2Done) {
                    activity.player1Holes[activity.player1SlotC].setVisibility(View.GONE);
                    activity.spawnPlayer1SlotC();
                }
                break;
            case 8:
                // Second row, slot player2SlotB, slide-out slideOutHoleP2B.
                if (!activity.gameActive) {
                    activity.player2Holes[activity.player2SlotB].setVisibility(View.GONE);
                } else if (activity.player2SlotB >= 0) {
                    activity.player2Holes[activity.player2SlotB].startAnimation(activity.slideOutHoleP2B);
                }
                break;
            case 9:
                // Respawns player2SlotB unless player2Hit0Done is set.
                if (!activity.player2Hit0Done) {
                    activity.player2Holes[activity.player2SlotB].setVisibility(View.GONE);
                    activity.spawnPlayer2SlotB();
                }
                break;
            case 10:
                // Slot player2SlotA, slide-out slideOutHoleP2C.
                if (!activity.gameActive) {
                    activity.player2Holes[activity.player2SlotA].setVisibility(View.GONE);
                } else if (activity.player2SlotA >= 0) {
                    activity.player2Holes[activity.player2SlotA].startAnimation(activity.slideOutHoleP2C);
                }
                break;
            case 11:
                // Respawns player2SlotA unless player2Hit1Done is set.
                if (!activity.player2Hit1Done) {
                    activity.player2Holes[activity.player2SlotA].setVisibility(View.GONE);
                    activity.spawnPlayer2SlotA();
                }
                break;
            case 12:
                // Slot player2SlotC, slide-out slideOutHoleP2D.
                if (!activity.gameActive) {
                    activity.player2Holes[activity.player2SlotC].setVisibility(View.GONE);
                } else if (activity.player2SlotC >= 0) {
                    activity.player2Holes[activity.player2SlotC].startAnimation(activity.slideOutHoleP2D);
                }
                break;
            case 13:
                // Respawns player2SlotC unless player2Hit2Done is set.
                if (!activity.player2Hit2Done) {
                    activity.player2Holes[activity.player2SlotC].setVisibility(View.GONE);
                    activity.spawnPlayer2SlotC();
                }
                break;
            default:
                // Each finished countdown step raises the counter. Starting from 0, steps end with
                // counts 1 and 2, which show the text again. The third end reaches 3, resets the
                // counter to 0, hides the text and spawns all six slots.
                activity.resetCounter++;
                if (activity.resetCounter >= 3) {
                    activity.resetCounter = 0;
                    activity.readyText.setVisibility(View.GONE);
                    activity.gameActive = true;
                    // One spawn call per slot, three for each player's row.
                    activity.spawnPlayer1SlotA();
                    activity.spawnPlayer1SlotB();
                    activity.spawnPlayer1SlotC();
                    activity.spawnPlayer2SlotB();
                    activity.spawnPlayer2SlotA();
                    activity.spawnPlayer2SlotC();
                } else {
                    WakaMoleMultiActivity.showReadyText(activity);
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Only the countdown phase reacts when an animation starts.
        switch (phase) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return;
            default:
                WakaMoleMultiActivity activity = this.activity;
                // Count 0 shows ready, 1 shows set and 2 shows go, each with its sound only when
                // sound is enabled; higher counts change nothing.
                int count = activity.resetCounter;
                if (count == 0) {
                    activity.readyText.setText(activity.getString(R.string.ready));
                    if (activity.soundEnabled) {
                        activity.soundManager.playSound(R.raw.ready);
                        return;
                    }
                    return;
                } else if (count == 1) {
                    activity.readyText.setText(activity.getString(R.string.set));
                    if (activity.soundEnabled) {
                        activity.soundManager.playSound(R.raw.set);
                        return;
                    }
                    return;
                } else if (count == 2) {
                    activity.readyText.setText(activity.getString(R.string.go));
                    if (activity.soundEnabled) {
                        activity.soundManager.playSound(R.raw.go);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
