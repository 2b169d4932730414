/*
 * Sends adapter changes to every registered RecyclerView. Each ObserverHolder in mObservers yields
 * one view, which is either marked for a full refresh or given a queued update for one changed
 * position.
 */
package com.daltelio.game_learning_kids;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerViewDataObservable extends Observable {
    public final boolean hasObservers() {
        return !this.mObservers.isEmpty();
    }

    /**
     * Walks observers from last to first; requestLayout runs only when the view's pending-update
     * queue is empty.
     */
    public final void invalidateAll() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            RecyclerView recyclerView = ((ObserverHolder) this.mObservers.get(size)).recyclerView;
            recyclerView.OooO(null);
            recyclerView.OooO00o_28.OooO00o_3 = true;
            recyclerView.OoooO(true);
            if (!recyclerView.OooO00o_31.hasPendingUpdates()) {
                recyclerView.requestLayout();
            }
        }
    }

    /**
     * Queues a change operation of type 4 at position i with count 1 and sets bit 4 in
     * existingUpdateTypes; for example, notifyItemChanged(3) queues the operation (4, 3, 1).
     */
    public final void notifyItemChanged(int i) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            RecyclerView recyclerView = ((ObserverHolder) this.mObservers.get(size)).recyclerView;
            recyclerView.OooO(null);
            RecyclerViewState recyclerViewState = recyclerView.OooO00o_31;
            ArrayList arrayList = recyclerViewState.pendingUpdates;
            arrayList.add(recyclerViewState.obtainUpdateOp(4, i, 1, null));
            recyclerViewState.existingUpdateTypes |= 4;
            // only the first pending update schedules processing
            if (arrayList.size() == 1) {
                // When all three flags are set, processing is posted to the view's next animation
                // frame; otherwise a flag is set on the view and a full layout is requested.
                if (RecyclerView.OooOOoo && recyclerView.OooO0Oo_3 && recyclerView.OooO0OO_2) {
                    WeakHashMap weakHashMap = bz1.OooO00o_3;
                    recyclerView.postOnAnimation(recyclerView.OooO00o_18);
                } else {
                    recyclerView.OooO_2 = true;
                    recyclerView.requestLayout();
                }
            }
        }
    }
}
