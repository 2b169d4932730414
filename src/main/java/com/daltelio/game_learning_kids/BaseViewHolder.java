package com.daltelio.game_learning_kids;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the app's lists. The adapters (ItemAdapterBase) create and bind these, and click
 * listeners read the row's position from it (getPosition, getAdapterPosition).
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
