/*
 * Does one scroll of the list per run, chosen by step; it does nothing once the activity is
 * finishing or the list has no adapter.
 */
package com.daltelio.game_learning_kids;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;

/**
 * Shows the decoration list can scroll: step 0 scrolls to its end, step 1 back to its start.
 */
public final class StickerBookAutoScrollRunnable implements Runnable {
    public final CupCakeGameActivity activity;
    public final RecyclerView list;
    public final int step;

    public StickerBookAutoScrollRunnable(CupCakeGameActivity activity, RecyclerView list, int step) {
        this.activity = activity;
        this.list = list;
        this.step = step;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || list.getAdapter() == null) {
            return;
        }
        if (step == 0) {
            // Max keeps the target at 0 for an empty adapter, where count minus one would be -1.
            list.smoothScrollToPosition(Math.max(0, list.getAdapter().getItemCount() - 1));
        } else {
            list.smoothScrollToPosition(0);
        }
    }
}
