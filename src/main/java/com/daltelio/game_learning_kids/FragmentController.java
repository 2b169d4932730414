package com.daltelio.game_learning_kids;

/** Drives a fragment manager for its host. */
public final class FragmentController {
    public final FragmentManager fragmentManager;

    public FragmentController(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Runs the transactions that wait; allowStateLoss is accepted for the host's call form. */
    public final boolean executePendingActions(boolean allowStateLoss) {
        return fragmentManager.executePendingTransactions();
    }
}
