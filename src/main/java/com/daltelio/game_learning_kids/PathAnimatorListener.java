/*
 * Animator listener for RocketView, with two behaviors chosen by phase. Phase 0 runs when one part
 * animation ends: it discards wordAnimator, advances currentPart, and starts the next part until
 * five parts (0 to 4) have played. Any other phase re-enables touch and restarts the touch path at
 * the rocket's position. When remainingParts has reached zero, it also reshuffles positions and
 * starts a new round of five parts.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.graphics.Path;
import android.util.Log;

public final class PathAnimatorListener implements Animator.AnimatorListener {
    public final int phase;

    public final RocketView owner;

    public PathAnimatorListener(RocketView rocketView, int i) {
        this.phase = i;
        this.owner = rocketView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        int i = this.phase;
        RocketView rocketView = this.owner;
        switch (i) {
            case 0:
                Animator valueAnimator = rocketView.wordAnimator;
                if (valueAnimator != null) {
                    // Listeners are removed before cancel so that cancelling does not call
                    // onAnimationEnd on this listener again.
                    valueAnimator.removeAllListeners();
                    rocketView.wordAnimator.cancel();
                    rocketView.wordAnimator = null;
                }
                int nextPart = rocketView.currentPart + 1;
                rocketView.currentPart = nextPart;
                // For example, ending part 4 makes currentPart 5, which resets it to 0 and starts
                // nothing.
                if (nextPart > 4) {
                    rocketView.currentPart = 0;
                    return;
                } else {
                    Log.d("dsds", "called....onAnimationEnd");
                    rocketView.startPartAnimation();
                    return;
                }
            default:
                rocketView.touchEnabled = true;
                Path path = rocketView.touchPath;
                path.reset();
                // The new path starts from the rocket's current coordinates, and the point count
                // restarts at 0.
                path.moveTo(rocketView.rocketX, rocketView.rocketY);
                rocketView.pathPointCount = 0;
                Log.d("dsds", "called....update");
                int remaining = rocketView.remainingParts;
                // A new round starts only when remainingParts is 0 or below; otherwise touch input
                // continues.
                if (remaining <= 0) {
                    rocketView.randomizePositions();
                    rocketView.remainingParts = 5;
                    rocketView.startPartAnimation();
                    return;
                }
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
    }
}
