/*
 * Base RecyclerView adapter that sends view-holder creation to a one-argument abstract method,
 * with one view type and no item ids.
 */
package com.daltelio.game_learning_kids;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// RecyclerView's own Adapter: its notifyDataSetChanged() signals a bulk data change to the lists.
public abstract class ItemAdapterBase extends RecyclerView.Adapter<BaseViewHolder> {
    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);
    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    public long getItemId(int position) {
        // -1 is the value RecyclerView uses for NO_ID.
        return -1;
    }

    public boolean hasStableIds = false;
    public final int rootPolicy;

    public ItemAdapterBase() {
        rootPolicy = 1;
    }
}
