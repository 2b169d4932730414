package com.daltelio.game_learning_kids;

/**
 * Durations of a list's item animations, in milliseconds.
 */
public abstract class RecyclerItemAnimator {
    public long addDuration = 120;
    public long removeDuration = 120;
    public long moveDuration = 250;
    public long changeDuration = 250;

    /** Called once no item animation is pending or running. */
    public void onAnimationsFinished() {
    }
}
