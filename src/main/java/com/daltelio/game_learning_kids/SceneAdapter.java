/*
 * Supplies sticker tiles for a RecyclerView, one per id in the given array. Each item inflates
 * sticker_view. Binding defers tile setup to a TileSetupRunnable posted on the view and attaches
 * an ImageClickListener2 built with the position.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scene adapter
 */
public final class SceneAdapter extends ItemAdapterBase {

    public final Context context;
    public SceneChangeListener clickListener;

    public final int[] stickerIds;

    public SceneAdapter(Context mContext, int[] scenes) {
        this.context = mContext;
        stickerIds = scenes;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        // With a null parent, the LayoutParams from the item layout's root are not generated
        // against the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.sticker_view, null);
        return new StickerViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int itemPosition) {
        StickerViewHolder itemViewHolder = (StickerViewHolder) viewHolder;

        TileSetupRunnable schedulerRunnable = new TileSetupRunnable(this, itemViewHolder, itemPosition);

        // The setup runs later from the view's message queue, not during binding.
        itemViewHolder.stickerView.post(schedulerRunnable);
        itemViewHolder.stickerView.setOnClickListener(null);
        ImageClickListener2 itemClickListener = new ImageClickListener2(itemPosition, 2, this);
        itemViewHolder.stickerView.setOnClickListener(itemClickListener);
    }

    @Override
    public final int getItemCount() {
        // There is one item per entry of the array passed to the constructor. The array is stored
        // as given, not copied.
        return stickerIds.length;
    }

}
