package com.daltelio.game_learning_kids;

/** Told that a fragment's pending exit finished; the signal tells whether it was canceled. */
public interface FragmentCompletionCallback {
    void run(BaseFragment fragment, CancelSignal signal);
}
