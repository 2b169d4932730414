/*
 * Drives the intro of the two-player fireworks game by reacting to hint and ready-text animations
 * on a FireWorksDualActivity. Mode 0 handles the area hints. On start it voices the clip for the
 * current hintIndex. On end it hides that hint and either animates the next one or, after two
 * hints, resets hintIndex and shows the ready text. Mode 1 handles the countdown: each start sets
 * and voices ready, set or go, and each end advances hintIndex until three steps have run, then
 * builds and starts both FireworksView timers. hintIndex is shared by both modes, so each resets
 * it to 0 before handing over.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.games.duel_fireworks.FireWorksDualActivity;

public final class FireWorksAnimationListener
        extends Object
        implements Animation.AnimationListener {
    /**
     * 0 for the hint animation, 1 for the countdown text; any other value makes both callbacks do
     * nothing.
     */
    public final int mode;
    public final FireWorksDualActivity activity;

    public FireWorksAnimationListener(FireWorksDualActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        // Cleared only when the second view has a burst whose completedCycles is not 1.
        boolean startSecond = true;
        FireWorksDualActivity activity = this.activity;
        switch (mode) {
            default:
                return;
            case 0: {
                // The finished hint is hidden but keeps its layout space.
                activity.hints[activity.hintIndex].setVisibility(View.INVISIBLE);
                int next = activity.hintIndex + 1;
                activity.hintIndex = next;
                // With hintIndex 0 the first hint ends, next becomes 1 and the second hint is
                // animated; after it, next is 2, so the countdown begins instead.
                if (next < 2) {
                    activity.animateHint();
                    return;
                }
                // Reset so the countdown in mode 1 starts at the ready step.
                activity.hintIndex = 0;
                FireWorksDualActivity.showReadyText(activity);
                return;
            }
            case 1: {
                int next = activity.hintIndex + 1;
                activity.hintIndex = next;
                // Values 1 and 2 replay the text animation for set and go; reaching 3 means go has
                // finished and play starts.
                if (next < 3) {
                    FireWorksDualActivity.showReadyText(activity);
                    return;
                }
                activity.hintIndex = 0;
                activity.readyText.setVisibility(View.INVISIBLE);
                activity.player1Score = 0;
                activity.player2Score = 0;
                activity.p1Timer = new FireworksView(activity);
                activity.p2Timer = new FireworksView(activity);
                // The same params object is shared by both views.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                activity.p1Timer.setLayoutParams(params);
                activity.p2Timer.setLayoutParams(params);
                activity.rocketContainer1.addView(activity.p1Timer);
                activity.rocketContainer2.addView(activity.p2Timer);
                // Each player's timer receives its own listener object built around the activity.
                activity.p1Timer.listener = new NotificationHelper(activity, 29);
                activity.p2Timer.listener = new MultiTargetHandler((Object) activity, 26);
                FireworksView view = activity.p1Timer;
                // A view is started unless it has a burst that has not completed exactly one cycle
                boolean startFirst;
                if ((view.primaryBurst == null) || (view.primaryBurst.completedCycles == 1)) {
                    startFirst = true;
                } else {
                    startFirst = false;
                }
                if (startFirst) {
                    view.start();
                }
                view = activity.p2Timer;
                if (view == null) {
                    return;
                }
                if ((view.primaryBurst != null) && (view.primaryBurst.completedCycles != 1)) {
                    startSecond = false;
                }
                if (startSecond) {
                    view.start();
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int mode = this.mode;
        FireWorksDualActivity activity = this.activity;
        SoundPlayer soundPlayer;
        switch (mode) {
            default:
                return;
            case 1:
                // While paused, start leaves the text and sound alone, but the end callback still
                // advances the sequence.
                if (!activity.paused) {
                    // mode is reused to hold first the step index, then the raw sound id passed to
                    // play.
                    mode = activity.hintIndex;
                    if (mode == 0) {
                        activity.readyText.setText(activity.getString(R.string.ready));
                        soundPlayer = activity.soundPlayer;
                        mode = R.raw.ready;
                    } else if (mode == 1) {
                        activity.readyText.setText(activity.getString(R.string.set));
                        soundPlayer = activity.soundPlayer;
                        mode = R.raw.set;
                    } else {
                        activity.readyText.setText(activity.getString(R.string.go));
                        soundPlayer = activity.soundPlayer;
                        mode = R.raw.go;
                    }
                    soundPlayer.play(mode);
                    return;
                }
                break;
            case 0:
                if (!activity.paused) {
                    int index = activity.hintIndex;
                    soundPlayer = activity.soundPlayer;
                    int soundRes;
                    // hintIndex 0 voices the own-area clip; any other value voices the
                    // opponent's-area clip.
                    if (index == 0) {
                        soundRes = R.raw.this_is_your_area;
                    } else {
                        soundRes = R.raw.this_is_your_opponents_area;
                    }
                    soundPlayer.play(soundRes);
                    return;
                }
                break;
        }
    }
}
