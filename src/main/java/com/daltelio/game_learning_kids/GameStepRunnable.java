/*
 * Runs one step of the fish counting game on the host fragment, chosen by caseId, and often queues
 * later steps on the host's handler. The steps play voice lines, animate two hint views and a hint
 * hand, and fade in tick labels. They also compare the two fish counts to narrate and score the
 * result. Sound plays only when host.paused is false, but view changes and scheduling happen
 * either way. Any caseId outside 0 to 15 plays a fail sound and opens a replay dialog.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public final class GameStepRunnable implements Runnable {
    public final FishCountingFragment host;
    /**
     * Selects the step in run(); values 0 to 15 have their own cases, and any other value falls
     * through to the replay dialog.
     */
    public final int caseId;

    public GameStepRunnable(FishCountingFragment host, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public void run() {
        switch (this.caseId) {
            // Cases 0 and 2 each play one colour name, and do nothing else, including when paused.
            case 0:
                if (!host.paused) {
                    host.soundPlayer.playSound(R.raw.color_green);
                    return;
                }
                return;
            // Cases 1 and 3 both move the fragment to its second scene.
            case 1: {
                host.showSecondScene();
                return;
            }
            case 2:
                if (!host.paused) {
                    host.soundPlayer.playSound(R.raw.color_red);
                    return;
                }
                return;
            case 3: {
                host.showSecondScene();
                return;
            }
            case 4: {
                // Each hint view gets its own Animation instance, both loaded from hand_anim and
                // shortened to 500 ms, so the two views run side by side.
                Animation loadAnimation = AnimationUtils.loadAnimation(host.getContext(), R.anim.hand_anim);
                loadAnimation.setDuration(500L);
                host.hintView1.startAnimation(loadAnimation);
                Animation loadAnimation2 = AnimationUtils.loadAnimation(host.getContext(), R.anim.hand_anim);
                loadAnimation2.setDuration(500L);
                host.hintView2.startAnimation(loadAnimation2);
                if (!host.paused) {
                    host.soundPlayer.playSound(R.raw.do_you_think_there_are_more);
                }
                // Step 6 follows 3 s later whether or not the question sound was played.
                host.handler.postDelayed(new GameStepRunnable(host, 6), 3000L);
                return;
            }
            case 5:
                host.hintHand.setVisibility(View.VISIBLE);
                final View view = host.hintHand;
                // Moves the hand 300 px right and 420 px up from its place, since a negative y
                // delta points upward in view coordinates.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 300.0F, 0.0F, -420.0F);
                AnimationHelper2.applyTiming(translateAnimation, 1000L, -1, -1);
                view.startAnimation(translateAnimation);
                // With an infinite repeat count the hand keeps moving until its animation is
                // cleared.
                translateAnimation.setRepeatCount(Animation.INFINITE);
                translateAnimation.setAnimationListener(new AnimationCallback2(27, host, view));
                return;
            case 6:
                if (!host.paused) {
                    host.soundPlayer.playSound(R.raw.green_fishes_or_red_fishes);
                }
                FishCountingFragment fragment = host;
                final View view1 = host.tickLabel1;
                final Animation fadeIn = AnimationUtils.loadAnimation(host.getActivity(), R.anim.fade_in);
                final Animation secondFadeIn = AnimationUtils.loadAnimation(host.getActivity(), R.anim.fade_in);
                fadeIn.setDuration(1500L);
                view1.startAnimation(fadeIn);
                // Fades tickLabel1 in over 1.5 s. Its listener is handed the second fade-in, whose
                // own listener is IndexedAnimationListener step 2.
                fadeIn.setAnimationListener(new ViewAnimationListener(fragment, fadeIn, view1, secondFadeIn, 6));
                secondFadeIn.setAnimationListener(new IndexedAnimationListener(fragment, 2));
                return;
            case 7:
                host.leftFishLayout.setVisibility(View.INVISIBLE);
                host.rightFishLayout.setVisibility(View.INVISIBLE);
                host.midBoat1.setVisibility(View.VISIBLE);
                host.midBoat2.setVisibility(View.VISIBLE);
                host.board1.setVisibility(View.INVISIBLE);
                host.board2.setVisibility(View.INVISIBLE);
                host.tick2.setVisibility(View.INVISIBLE);
                host.flag2.setVisibility(View.INVISIBLE);
                host.bigFish1.setVisibility(View.VISIBLE);
                host.bigFish2.setVisibility(View.VISIBLE);
                host.operatorImage.setVisibility(View.VISIBLE);
                // Example: blueCount 5 and redCount 3 take this branch and queue step 8 at 1.0 s,
                // step 9 at 2.2 s and step 10 at 3.6 s. Equal counts match neither branch, so the
                // method returns with nothing queued.
                if (host.blueCount > host.redCount) {
                    Log.e("Winn", "green");
                    // The player is stopped whether or not the game is paused, so any phrase still
                    // playing is cut off before the colour name.
                    host.soundPlayer.stop();
                    if (!host.paused) {
                        host.soundPlayer.playSound(R.raw.color_green);
                    }
                    host.handler.postDelayed(new GameStepRunnable(host, 8), 1000L);
                    host.handler.postDelayed(new GameStepRunnable(host, 9), 2200L);
                    host.handler.postDelayed(new GameStepRunnable(host, 10), 3600L);
                    return;
                }
                if (host.blueCount < host.redCount) {
                    // Mirrors operatorImage horizontally for the less-than branch; steps 11 to 13
                    // follow at the same 1.0, 2.2 and 3.6 s offsets as steps 8 to 10.
                    host.operatorImage.setScaleX(-1.0F);
                    host.soundPlayer.stop();
                    if (!host.paused) {
                        host.soundPlayer.playSound(R.raw.color_green);
                    }
                    host.handler.postDelayed(new GameStepRunnable(host, 11), 1000L);
                    host.handler.postDelayed(new GameStepRunnable(host, 12), 2200L);
                    host.handler.postDelayed(new GameStepRunnable(host, 13), 3600L);
                    Log.e("Winn", "orange");
                    return;
                }
                return;
            case 8:
                // Steps 8, 9, 11 and 12 always stop the current sound and speak only when not
                // paused, so a paused game ends up silent.
                host.soundPlayer.stop();
                if (!host.paused) {
                    host.soundPlayer.playSound(R.raw.is_greater_than);
                    return;
                }
                return;
            case 9:
                host.soundPlayer.stop();
                if (!host.paused) {
                    host.soundPlayer.playSound(R.raw.color_red);
                    return;
                }
                return;
            case 10: {
                // Cases 10 and 13 end the two comparison branches the same way, through
                // scheduleResult.
                host.scheduleResult();
                return;
            }
            case 11:
                host.soundPlayer.stop();
                if (!host.paused) {
                    host.soundPlayer.playSound(R.raw.is_less_than);
                    return;
                }
                return;
            case 12:
                host.soundPlayer.stop();
                if (!host.paused) {
                    host.soundPlayer.playSound(R.raw.color_red);
                    return;
                }
                return;
            case 13: {
                host.scheduleResult();
                return;
            }
            case 14: {
                // Cases 14 and 15 both call updateActivity with false.
                host.updateActivity(false);
                return;
            }
            case 15: {
                host.updateActivity(false);
                return;
            }
            default:
                if (!host.paused) {
                    host.soundPlayer.playSound(R.raw.fail_trumpet);
                }
                final Dialog dialog = new Dialog(host.getActivity(), R.style.AlertDialogCustom);
                dialog.setContentView(R.layout.replay);
                // FLAG_NOT_FOCUSABLE is set before the dialog is shown and cleared only after
                // it.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                // The dialog is not cancelable, so neither back nor an outside tap closes it, and
                // the player has to pick one of the two buttons.
                dialog.setCancelable(false);
                dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                final ImageView replayButton = dialog.findViewById(R.id.replay);
                ImageView noReplayButton = dialog.findViewById(R.id.noreplay);
                // The replay listener receives the dialog and the button itself, while the
                // no-replay listener receives only the host.
                replayButton.setOnClickListener(new ActionClickListener(host, dialog, replayButton, 16));
                noReplayButton.setOnClickListener(new ClickRouter(host, 27));
                // Shown even while another screen covers the game, so it waits there when the
                // player comes back.
                dialog.show();

                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
