/*
 * Timed steps of the two-player ant smasher, run through handlers, with the phase picking the
 * role. Phase 0 is the robot: every 800 ms, while the right board stays locked, it sometimes wakes
 * an idle ant in that board's pool and counts it as a kill. Phase 1 ticks every second and ends
 * the round on its 12th run. Any other phase ticks every 12 s, updates the progress image and ends
 * the round on its 5th run. At a round's end, a tie calls resetRound(12000). Otherwise both boards
 * stop, Glide puts the winner's avatar into winnerIcon, and the winner popup appears with rotating
 * rays.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherDualActivity;

public final class AntSmasherTicker implements Runnable {
    public final int phase;
    public final AntSmasherDualActivity activity;

    public AntSmasherTicker(AntSmasherDualActivity activity, int phase) {
        this.phase = phase;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (phase) {
            case 0 -> {
                // nextInt(3) gives 0, 1 or 2, so about one tick in three tries a hit.
                int chance = activity.random.nextInt(3);
                if (chance == 1 && activity.rightBoard != null) {
                    ParticlePool pool = activity.rightBoard.session;
                    if (pool != null) {
                        // Wake a random idle ant on the robot's board
                        FloatingSprite[] ants = (FloatingSprite[]) pool.pool;
                        // A random slot is picked, and a null slot or a non-idle ant (state other
                        // than 0) makes this tick a miss.
                        FloatingSprite ant = ants[pool.random.nextInt(ants.length)];
                        boolean spawned = false;
                        if (ant != null && ant.state == 0) {
                            ant.updateBounds();
                            spawned = true;
                        }
                        if (spawned) {
                            // A hit adds to the robot board's kills and notifies its listener if
                            // one is set.
                            activity.rightBoard.kills++;
                            if (activity.rightBoard.listener != null) {
                                activity.rightBoard.listener.notifyHit();
                            }
                        }
                    }
                }

                // The chain of ticks lives only while inputLocked is true, so unlocking the board
                // stops the robot.
                if (activity.rightBoard.inputLocked) {
                    activity.handler.postDelayed(this, 800);
                }
            }
            case 1 -> {
                Context ctx = activity.getApplicationContext();
                // Phase 1 always shows the image at index 5.
                activity.timeCounter.setImageResource(activity.progressDrawables[5]);
                activity.playerWins++;
                // playerWins counts ticks here. With reposts every 1000 ms, the 12th run comes
                // about 11 s after the first and ends the round.
                if (activity.playerWins >= 12) {
                    if (activity.timerHandler != null) {
                        // Pending callbacks are cleared so that no other queued tick runs after
                        // the round ends.
                        activity.timerHandler.removeCallbacksAndMessages(null);
                    }
                    // Setting the counter to zero also blocks the repost at the end of this case.
                    activity.playerWins = 0;

                    // Equal scores restart the round with 12000 instead of declaring a winner.
                    if (activity.playerScore == activity.opponentScore) {
                        activity.resetRound(12000L);
                    } else {

                        if (activity.leftBoard != null) {
                            activity.leftBoard.stopAnimation();
                        }
                        if (activity.rightBoard != null) {
                            activity.rightBoard.stopGame();
                        }

                        // The avatar load is skipped when there is no application context.
                        if (activity.playerScore > activity.opponentScore) {
                            if(ctx!=null){
                                Glide.with(ctx)
                                        .load(activity.player1Avatar.getDrawable())
                                        .into(activity.winnerIcon);
                            }
                            // Unlocking the right board also ends the robot's phase 0 tick chain.
                            if (activity.rightBoard != null && activity.rightBoard.inputLocked) {
                                activity.rightBoard.inputLocked = false;
                            }

                        } else if (activity.opponentScore > activity.playerScore) {
                            if(ctx!=null) {
                                Glide.with(ctx)
                                        .load(activity.player2Avatar.getDrawable())
                                        .into(activity.winnerIcon);
                            }
                            if (activity.rightBoard != null && activity.rightBoard.inputLocked) {
                                activity.rightBoard.inputLocked = false;
                                if(ctx!=null) {

                                    Glide.with(ctx)
                                            .load(activity.player2Avatar.getDrawable())
                                            .into(activity.winnerIcon);
                                }
                            }else{
                                if(ctx!=null){
                                    Glide.with(ctx)
                                            .load(activity.player2Avatar.getDrawable())
                                            .into(activity.winnerIcon);
                                }
                            }


                        }

                        activity.winnerPopup.setVisibility(View.VISIBLE);
                        Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.rotate);
                        activity.raysImage.startAnimation(rotate);
                        activity.winnerPopup.startAnimation(activity.createZoomIn(false));

                    }

                }

                // The ticker reposts every second until the end branch sets the counter back to 0.
                if (activity.playerWins != 0) {
                    activity.timerHandler.postDelayed(this, 1000);
                }
            }
            default -> {
                Context ctx = activity.getApplicationContext();
                // opponentWins counts 12-second steps, and each step shows
                // progressDrawables[opponentWins]. Steps 1 to 5 use indexes 1 to 5, so the array
                // needs at least six entries.
                activity.opponentWins++;
                int[] progressDrawables = activity.progressDrawables;
                // The 5th run, four reposts or 48 s after the first, ends the round.
                if (activity.opponentWins >= 5) {
                    if (activity.timerHandler != null) {
                        activity.timerHandler.removeCallbacksAndMessages(null);
                    }
                    // The last image is set before the counter is cleared, because its index comes
                    // from opponentWins.
                    activity.timeCounter.setImageResource(progressDrawables[activity.opponentWins]);
                    activity.opponentWins = 0;

                    if (activity.playerScore == activity.opponentScore) {
                        activity.resetRound(12000L);
                    } else {

                        if (activity.leftBoard != null) {
                            activity.leftBoard.stopAnimation();
                        }
                        if (activity.rightBoard != null) {

                            activity.rightBoard.stopGame();
                        }

                        if (activity.playerScore > activity.opponentScore) {
                            if(ctx!=null) {
                                Glide.with(ctx)
                                        .load(activity.player1Avatar.getDrawable())
                                        .into(activity.winnerIcon);
                            }
                            if (activity.rightBoard != null && activity.rightBoard.inputLocked) {
                                activity.rightBoard.inputLocked = false;
                            }

                        } else if (activity.opponentScore > activity.playerScore) {
                            if (activity.rightBoard != null && activity.rightBoard.inputLocked) {
                                activity.rightBoard.inputLocked = false;
                                if(ctx!=null) {
                                    Glide.with(ctx)
                                            .load(activity.player2Avatar.getDrawable())
                                            .into(activity.winnerIcon);
                                }
                                activity.rightBoard.stopGame();

                            }else {
                                if(ctx!=null){

                                    Glide.with(ctx)
                                            .load(activity.player2Avatar.getDrawable())
                                            .into(activity.winnerIcon);
                                }
                            }
                        }


                        activity.winnerPopup.setVisibility(View.VISIBLE);
                        Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.rotate);
                        activity.raysImage.startAnimation(rotate);
                        activity.winnerPopup.startAnimation(activity.createZoomIn(false));

                        // Only this phase plays the completion sound at a round's end.
                        if (activity.soundEnabled) {
                            activity.soundPlayer.playSound(R.raw.quest_complete);
                        }

                    }

                } else {
                    activity.timeCounter.setImageResource(progressDrawables[activity.opponentWins]);
                }

                // As in phase 1, the ticker reposts until the end branch sets the counter to zero.
                if (activity.opponentWins != 0) {
                    activity.timerHandler.postDelayed(this, 12000);
                }
            }
        }
    }
}
