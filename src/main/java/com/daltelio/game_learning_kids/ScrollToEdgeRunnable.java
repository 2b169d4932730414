/*
 * Runs later against a RecyclerView on the cupcake game screen and calls its Ooooo00, passing
 * either the last index of the activity's pendingList (mode 0) or 0 (any other mode).
 */
package com.daltelio.game_learning_kids;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;

public final class ScrollToEdgeRunnable implements Runnable {
    public final CupCakeGameActivity activity;
    public final int mode;
    public final RecyclerView recyclerView;

    public ScrollToEdgeRunnable(CupCakeGameActivity activity, RecyclerView recyclerView, int mode) {
        this.mode=mode;
        this.activity=activity;
        this.recyclerView = recyclerView;

    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                // An empty pendingList passes -1 here.
                this.recyclerView.Ooooo00(activity.pendingList.size() - 1);
                break;
            default:
                this.recyclerView.Ooooo00(0);
        }

    }
}
