/*
 * Drives chained upper-case alphabet playback for UpperCaseActivity. Each listener carries a step
 * number that fixes one slot in the activity's animationStates, one letter sound and, for most
 * steps, the next button to animate. When an animation starts, the listener marks its slot true,
 * copies playing into animationPending and plays its sound. When it ends, it marks the slot false
 * and, if both flags are still set, starts the next button's animation. Step 19 ends the chain by
 * clearing playing and re-enabling the buttons.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.alphabets.UpperCaseActivity;

/**
 * Keeps no state of its own beyond its two final fields. Everything it changes lives on the
 * activity, so all listeners built over one activity share animationStates, playing and
 * animationPending, and together they write slots 0 through 27.
 */
public final class UpperCaseAnimationListener implements Animation.AnimationListener {
    /**
     * Selects the branch in both callbacks. Cases run from 0 to 26, and any other value falls to
     * the default branch, which uses slot 8. Steps do not follow slot order: steps 0 to 9 map to
     * slots 9 to 18, step 10 to slot 0, steps 11 to 19 to slots 19 to 27, and steps 20 to 26 to
     * slots 1 to 7.
     */
    public final int step;
    /**
     * Activity whose flags, slot list, buttons and animations both callbacks read and change
     * directly.
     */
    public final UpperCaseActivity activity;

    /**
     * Clears the slot that onAnimationStart set and decides whether the chain goes on. Every step
     * except 19 follows the same pattern: it sets its slot false, then starts the next button's
     * animation only when playing and animationPending are both true. Otherwise it returns without
     * starting anything and without touching the buttons.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.step;
        UpperCaseActivity activity = this.activity;
        switch (i) {
            // Example: step 0 started with sound j in slot 9, so its end clears slot 9 and hands
            // on to the K button.
            case 0:
                activity.animationStates.set(9, Boolean.valueOf(false));
                // Both flags are checked. playing reflects the activity now, while
                // animationPending was copied from playing when an animation last started on this
                // activity. Because animationPending is one shared field, the value read here is
                // whatever the most recent onAnimationStart on any listener wrote.
                if (activity.playing && activity.animationPending) {
                    activity.letterKButton.startAnimation(activity.letterKAnimation);
                    return;
                }
                return;
            case 1:
                activity.animationStates.set(10, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterLButton.startAnimation(activity.letterLAnimation);
                    return;
                }
                return;
            case 2:
                activity.animationStates.set(11, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterMButton.startAnimation(activity.letterMAnimation);
                    return;
                }
                return;
            case 3:
                activity.animationStates.set(12, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterNButton.startAnimation(activity.letterNAnimation);
                    return;
                }
                return;
            case 4:
                activity.animationStates.set(13, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterOButton.startAnimation(activity.letterOAnimation);
                    return;
                }
                return;
            case 5:
                activity.animationStates.set(14, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterPButton.startAnimation(activity.letterPAnimation);
                    return;
                }
                return;
            case 6:
                activity.animationStates.set(15, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterQButton.startAnimation(activity.letterQAnimation);
                    return;
                }
                return;
            case 7:
                activity.animationStates.set(16, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterRButton.startAnimation(activity.letterRAnimation);
                    return;
                }
                return;
            case 8:
                activity.animationStates.set(17, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterSButton.startAnimation(activity.letterSAnimation);
                    return;
                }
                return;
            case 9:
                activity.animationStates.set(18, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterTButton.startAnimation(activity.letterTAnimation);
                    return;
                }
                return;
            // Step 10 owns slot 0 and hands on to the B button; it is also the only step whose
            // start writes a line to standard output.
            case 10:
                activity.animationStates.set(0, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterBButton.startAnimation(activity.letterBAnimation);
                    return;
                }
                return;
            case 11:
                activity.animationStates.set(19, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterUButton.startAnimation(activity.letterUAnimation);
                    return;
                }
                return;
            case 12:
                activity.animationStates.set(20, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterVButton.startAnimation(activity.letterVAnimation);
                    return;
                }
                return;
            case 13:
                activity.animationStates.set(21, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterWButton.startAnimation(activity.letterWAnimation);
                    return;
                }
                return;
            case 14:
                activity.animationStates.set(22, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterXButton.startAnimation(activity.letterXAnimation);
                    return;
                }
                return;
            case 15:
                activity.animationStates.set(23, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterYButton.startAnimation(activity.letterYAnimation);
                    return;
                }
                return;
            case 16:
                activity.animationStates.set(24, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterZButton.startAnimation(activity.letterZAnimation);
                    return;
                }
                return;
            // Steps 17 and 18 hand on to the ww and yy buttons rather than to a letter button,
            // after step 16 has started the Z button.
            case 17:
                activity.animationStates.set(25, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.wwButton.startAnimation(activity.wwAnimation);
                    return;
                }
                return;
            case 18:
                activity.animationStates.set(26, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.yyButton.startAnimation(activity.yyAnimation);
                    return;
                }
                return;
            // Step 19, slot 27, ends the sequence. Unlike every other step it ignores
            // animationPending, never starts another animation and always clears playing.
            case 19:
                activity.animationStates.set(27, Boolean.valueOf(false));
                activity.playing = false;
                // playing is cleared before enableButtons runs, so anything enableButtons reads
                // already sees playback as finished.
                activity.enableButtons();
                return;
            case 20:
                activity.animationStates.set(1, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterCButton.startAnimation(activity.letterCAnimation);
                    return;
                }
                return;
            case 21:
                activity.animationStates.set(2, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterDButton.startAnimation(activity.letterDAnimation);
                    return;
                }
                return;
            case 22:
                activity.animationStates.set(3, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterEButton.startAnimation(activity.letterEAnimation);
                    return;
                }
                return;
            case 23:
                activity.animationStates.set(4, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterFButton.startAnimation(activity.letterFAnimation);
                    return;
                }
                return;
            case 24:
                activity.animationStates.set(5, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterGButton.startAnimation(activity.letterGAnimation);
                    return;
                }
                return;
            case 25:
                activity.animationStates.set(6, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterHButton.startAnimation(activity.letterHAnimation);
                    return;
                }
                return;
            case 26:
                activity.animationStates.set(7, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterIButton.startAnimation(activity.letterIAnimation);
                    return;
                }
                return;
            // Any step outside 0 to 26, such as 27 or -1, lands here and is treated as slot 8 with
            // a hand-off to the J button. The matching default in onAnimationStart also uses slot
            // 8, so start and end stay paired.
            default:
                activity.animationStates.set(8, Boolean.valueOf(false));
                if (activity.playing && activity.animationPending) {
                    activity.letterJButton.startAnimation(activity.letterJAnimation);
                    return;
                }
                return;
        }
    }

    /**
     * Repeats need no work, because slots and flags change only at start and end, so a repeating
     * animation keeps its slot true until it finally ends.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * Marks this step's slot busy, snapshots playing into animationPending and requests the step's
     * letter sound through the activity's static playSound helper as the animation begins. Each
     * case writes the same slot that the matching case in onAnimationEnd clears.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        int i = this.step;
        UpperCaseActivity activity = this.activity;
        // The branch order here mirrors onAnimationEnd case for case, so changing one step's slot
        // means changing it in both switches.
        switch (i) {
            case 0:
                activity.animationStates.set(9, Boolean.valueOf(true));
                // animationPending is overwritten on every start with the current playing value.
                // If an animation starts while playing is false, its end does not hand on, even if
                // playing turns true in between.
                activity.animationPending = activity.playing;
                // Example: step 0 fills slot 9 and plays raw j, and its end starts the K button.
                // For the letter slots, the button started at the end is the letter after the one
                // sounded.
                UpperCaseActivity.playSound(activity, R.raw.j);
                return;
            case 1:
                activity.animationStates.set(10, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.k);
                return;
            case 2:
                activity.animationStates.set(11, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.l);
                return;
            case 3:
                activity.animationStates.set(12, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.m);
                return;
            case 4:
                activity.animationStates.set(13, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.n);
                return;
            case 5:
                activity.animationStates.set(14, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.o);
                return;
            case 6:
                activity.animationStates.set(15, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.p);
                return;
            case 7:
                activity.animationStates.set(16, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.q);
                return;
            case 8:
                activity.animationStates.set(17, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.r);
                return;
            case 9:
                activity.animationStates.set(18, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.s);
                return;
            case 10:
                // Only step 10 logs, once on each start of this step.
                System.out.println("anim start");
                activity.animationStates.set(0, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.a);
                return;
            case 11:
                activity.animationStates.set(19, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.t);
                return;
            case 12:
                activity.animationStates.set(20, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.u);
                return;
            case 13:
                activity.animationStates.set(21, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.v);
                return;
            case 14:
                activity.animationStates.set(22, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.w);
                return;
            case 15:
                activity.animationStates.set(23, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.x);
                return;
            case 16:
                activity.animationStates.set(24, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.y);
                return;
            case 17:
                activity.animationStates.set(25, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.z);
                return;
            case 18:
                activity.animationStates.set(26, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.yy);
                return;
            // Step 19 plays zz in slot 27 and still copies playing into animationPending, although
            // its end never reads that flag.
            case 19:
                activity.animationStates.set(27, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.zz);
                return;
            case 20:
                activity.animationStates.set(1, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.b);
                return;
            case 21:
                activity.animationStates.set(2, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.c);
                return;
            case 22:
                activity.animationStates.set(3, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.d);
                return;
            case 23:
                activity.animationStates.set(4, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.e);
                return;
            case 24:
                activity.animationStates.set(5, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.f);
                return;
            case 25:
                activity.animationStates.set(6, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.g);
                return;
            case 26:
                activity.animationStates.set(7, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.h);
                return;
            // The default branch plays i for slot 8, mirroring the default in onAnimationEnd, so
            // an out-of-range step still marks and then clears the same slot.
            default:
                activity.animationStates.set(8, Boolean.valueOf(true));
                activity.animationPending = activity.playing;
                UpperCaseActivity.playSound(activity, R.raw.i);
                return;
        }
    }

    /**
     * Stores the activity and step as given. The step is not range-checked, so any int is accepted
     * and values outside 0 to 26 act as the default branch in both callbacks.
     */
    public UpperCaseAnimationListener(UpperCaseActivity upperCaseActivity, int value) {
        this.step = value;
        this.activity = upperCaseActivity;
    }
}
