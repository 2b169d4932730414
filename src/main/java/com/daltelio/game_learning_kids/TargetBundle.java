/*
 * Groups four references into one holder so that a single object can carry them into a posted
 * step. The references are fixed once constructed, and any of them may be null because the
 * constructor does not check.
 */
package com.daltelio.game_learning_kids;

/** Up to four objects handed to a posted step together. */
public final class TargetBundle {
    public final Object firstTarget;
    public final Object secondTarget;
    public final Object thirdTarget;
    public final Object fourthTarget;

    public TargetBundle(Object firstTarget, Object secondTarget, Object thirdTarget, Object fourthTarget) {
        this.firstTarget = firstTarget;
        this.secondTarget = secondTarget;
        this.thirdTarget = thirdTarget;
        this.fourthTarget = fourthTarget;
    }
}
