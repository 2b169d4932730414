package com.daltelio.game_learning_kids;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapterBase {
    // Per-adapter observable. Call notifyDataSetChanged() to
    // signal a bulk data change.
    public final RecyclerViewDataObservable observable = new
            RecyclerViewDataObservable();

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent);
    public abstract void onBindViewHolder(BaseViewHolder holder, int position);
    public abstract int getItemCount();

    /**
     * A single view type by default. Override when rows use different layouts.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * -1 means no id. Override this to return real ids when hasStableIds is true.
     */
    public long getItemId(int position) {
        return -1;
    }

    public boolean hasStableIds = false;
    public final int rootPolicy;

    public ItemAdapterBase() {
        // This is the only assignment, so rootPolicy is 1 for every adapter.
        rootPolicy = 1;
    }

    /**
     * Broadcast a full data invalidation through this adapter's observable.
     */
    public final void notifyDataSetChanged() {
        observable.invalidateAll();
    }
}
