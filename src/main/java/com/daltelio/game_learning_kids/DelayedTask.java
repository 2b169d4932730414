package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleEasyActivity;

/**
 * A delayed step of a game screen: kind picks the step and target is the screen or the listener
 * that posted it. For the ant counting screen and the easy mole screen the steps are their own;
 * every other step is DispatchRunnable's (that class extends this one, so the tasks it posts can
 * read it back as a DelayedTask), and the line-match view's is ActionRunnable's.
 */
public class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof AntCountingFragment) {
            runAntStep((AntCountingFragment) target);
        } else if (target instanceof MathMoleEasyActivity) {
            runMoleStep((MathMoleEasyActivity) target);
        } else if (target instanceof OppositesLineMatchView) {
            new ActionRunnable(target, kind).run();
        } else {
            new DispatchRunnable(target, kind).run();
        }
    }

    private void runAntStep(AntCountingFragment fragment) {
        switch (kind) {
            case 0:
            case 2:
                // The chosen answer has been announced: the result follows.
                fragment.scheduleResultFeedback();
                return;
            case 1:
                fragment.check1.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.zoom));
                return;
            case 3:
                fragment.check2.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.zoom));
                return;
            case 4:
                // The board is ready: the hands point at the two big ants, which take taps.
                fragment.redAnt.setEnabled(true);
                fragment.blackAnt.setEnabled(true);
                fragment.hintHand1.setVisibility(View.VISIBLE);
                fragment.hintHand2.setVisibility(View.VISIBLE);
                fragment.hintHand1.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.zoom_in_out_low));
                fragment.hintHand2.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.zoom_in_out_low));
                return;
            case 6:
                // The counts are on the boards: the two answers pulse and take taps.
                fragment.transparentLayer.setVisibility(View.VISIBLE);
                fragment.tick1.setEnabled(true);
                fragment.tick2.setEnabled(true);
                fragment.tick1Tv.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.zoom_in_out_low));
                fragment.tick2Tv.startAnimation(AnimationUtils.loadAnimation(fragment.requireActivity(), R.anim.zoom_in_out_low));
                return;
            case 14:
            case 15:
                fragment.reportToActivity(true);
                return;
            default:
                fragment.reportToActivity(false);
        }
    }

    private void runMoleStep(MathMoleEasyActivity activity) {
        switch (kind) {
            case 0:
            case 8:
                // A round starts: the three moles come up in free holes.
                activity.firstHitDone = false;
                activity.secondHitDone = false;
                activity.thirdHitDone = false;
                activity.gameRunning = true;
                activity.popUpMoleOne();
                activity.popUpMoleTwo();
                activity.popUpMoleThree();
                return;
            case 1:
                activity.popUpMoleTwo();
                return;
            case 2:
                activity.popUpMoleOne();
                return;
            case 3:
                activity.popUpMoleThree();
                return;
            case 4:
                // A hit mole has gone down: it may come up again elsewhere.
                activity.firstHitDone = false;
                activity.popUpMoleTwo();
                return;
            case 5:
                activity.secondHitDone = false;
                activity.popUpMoleThree();
                return;
            case 6:
                activity.thirdHitDone = false;
                activity.popUpMoleOne();
                return;
            default:
                // The next round's sum and equations are laid out and the holes take taps again.
                activity.generateRound();
                activity.refreshEquations();
                activity.updateStars(activity.hitCount);
                for (View hamster : activity.hamsterViews) {
                    hamster.setOnClickListener(activity);
                }
        }
    }
}
