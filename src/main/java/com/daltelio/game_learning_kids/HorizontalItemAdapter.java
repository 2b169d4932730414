/*
 * Shows a list of AdItem entries as a row of square image views on the settings screen.
 * onCreateViewHolder builds each view in code, and onBindViewHolder loads the item's cached
 * picture with Glide and sets a tap that opens the item's url. getItemCount takes the row's length
 * from items.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltelio.game_learning_kids.settings.SettingsActivity;

import java.io.File;
import java.util.List;

/**
 * Shows promoted apps in a row: each item's cached picture, and a tap opens its link.
 */
public final class HorizontalItemAdapter extends RecyclerView.Adapter<HorizontalItemAdapter.ItemHolder> {
    public final SettingsActivity activity;
    public final List items;

    public HorizontalItemAdapter(SettingsActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ItemHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Each tile is a quarter of the screen height on both sides; for example, a 1080-pixel
        // height gives 270 by 270 tiles with 27-pixel side margins.
        int size = parent.getResources().getDisplayMetrics().heightPixels / 4;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 10, 0, size / 10, 0);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ItemHolder(image);
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        AdItem item = (AdItem) items.get(position);
        String path = AdImagePreloader.getCachedFile(activity, item.fileName);
        // When the picture is not cached nothing is loaded, yet the tap below is still set.
        if (path != null) {
            Glide.with(activity).load(new File(path)).into(holder.image);
        }
        // The listener is replaced on every bind, so a recycled holder opens the url of the item
        // it shows now.
        holder.image.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url))));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
