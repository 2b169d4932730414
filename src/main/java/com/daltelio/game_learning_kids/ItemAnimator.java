package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * Item animator that tracks the holders whose removal is still animating in pendingRemovals.
 * finishedHolders lists holders whose animation ended, in order.
 */
public abstract class ItemAnimator extends ItemAnimatorBase {
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList finishedHolders = new ArrayList();

    public void onRemoveFinished(BaseViewHolder holder) {
        finishedHolders.add(holder);
    }

    public boolean isRunning() {
        return !pendingRemovals.isEmpty();
    }

    /** Reports the end of all animations once nothing is running any more. */
    public void checkFinishedAnimations() {
        if (!isRunning()) {
            onAnimationsFinished();
        }
    }
}
