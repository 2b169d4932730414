/*
 * Handles the end of mole animations for the math mole game. actionIndex picks which of the three
 * moles is handled and whether this is a rise or a sink. Indices 0, 2 and 4 check whether that
 * mole was hit: if not, it is hidden and the next mole pops up, giving the cycle first to second
 * to third to first. Indices 1, 3 and any other value start the sink animation of the first,
 * second or third mole, or hide it at once when the game has stopped.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleEasyActivity;

public final class MathMoleAnimationListener implements Animation.AnimationListener {

    /**
     * 0, 2 and 4 handle the third, first and second mole after it rises. 1, 3 and any other value
     * handle the first, second and third mole's sink.
     */
    public final int actionIndex;
    public final MathMoleEasyActivity activity;

    public MathMoleAnimationListener(MathMoleEasyActivity activity, int i) {
        this.actionIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.actionIndex) {
            // If the third mole was not hit, it is hidden and pops up again through
            // popUpMoleOne.
            case 0:
                MathMoleEasyActivity activity = this.activity;
                if (!activity.thirdHitDone) {
                    activity.hamsterViews[activity.thirdMoleIndex].setVisibility(View.GONE);
                    activity.equationViews[activity.thirdMoleIndex].setVisibility(View.GONE);
                    activity.popUpMoleOne();
                }
                break;
            // While the game runs, a negative firstMoleIndex skips the sink. Otherwise the sink
            // animation hides the mole; once the game has stopped it is hidden at once.
            case 1:
                MathMoleEasyActivity activity2 = this.activity;
                if (activity2.gameRunning) {
                    if (activity2.firstMoleIndex >= 0) {
                        activity2.hideMoleAnimated(activity2.firstSinkAnim, activity2.firstMoleIndex);
                    }
                } else {
                    activity2.hamsterViews[activity2.firstMoleIndex].setVisibility(View.GONE);
                    activity2.equationViews[activity2.firstMoleIndex].setVisibility(View.GONE);
                }
                break;
            // If the first mole was missed, it is hidden and the second mole pops up. If it was
            // hit, the chain stops here.
            case 2:
                MathMoleEasyActivity activity3 = this.activity;
                Log.d("isFirstHamHit", String.valueOf(activity3.firstHitDone));
                if (!activity3.firstHitDone) {
                    activity3.hamsterViews[activity3.firstMoleIndex].setVisibility(View.GONE);
                    activity3.equationViews[activity3.firstMoleIndex].setVisibility(View.GONE);
                    activity3.popUpMoleTwo();
                    break;
                } else {
                    break;
                }
            case 3:
                MathMoleEasyActivity activity4 = this.activity;
                if (activity4.gameRunning) {
                    if (activity4.secondMoleIndex >= 0) {
                        activity4.hideMoleAnimated(activity4.secondSinkAnim, activity4.secondMoleIndex);
                    }
                } else {
                    activity4.hamsterViews[activity4.secondMoleIndex].setVisibility(View.GONE);
                    activity4.equationViews[activity4.secondMoleIndex].setVisibility(View.GONE);
                }
                break;
            // If the second mole was missed, it is hidden and the third mole pops up.
            case 4:
                MathMoleEasyActivity activity5 = this.activity;
                if (!activity5.secondHitDone) {
                    activity5.hamsterViews[activity5.secondMoleIndex].setVisibility(View.GONE);
                    activity5.equationViews[activity5.secondMoleIndex].setVisibility(View.GONE);
                    activity5.popUpMoleThree();
                    break;
                } else {
                    break;
                }
            // Every index other than 0 to 4 lands here and acts on the third mole.
            default:
                MathMoleEasyActivity activity6 = this.activity;
                if (activity6.gameRunning) {
                    if (activity6.thirdMoleIndex >= 0) {
                        activity6.hideMoleAnimated(activity6.thirdSinkAnim, activity6.thirdMoleIndex);
                    }
                } else {
                    activity6.hamsterViews[activity6.thirdMoleIndex].setVisibility(View.GONE);
                    activity6.equationViews[activity6.thirdMoleIndex].setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Only index 2 resets firstHitDone when the first mole starts rising. A hit therefore
        // counts only if it happens during this animation, which is checked when the animation
        // ends.
        switch (this.actionIndex) {
            case 2:
                this.activity.firstHitDone = false;
                break;
        }
    }
}
