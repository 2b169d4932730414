/*
 * Shows a grid of picture tiles in a RecyclerView, where each item is a string holding a drawable
 * resource id. The constructor sizes the tiles from the screen once, onCreateViewHolder applies
 * that size with fixed margins, and onBindViewHolder sets the picture, the lock overlay and a
 * click listener tied to the position.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GridAdapter extends ItemAdapterBase {
    public final ArrayList items;
    public final Context context;
    public final PictureGridClickHandler listener;
    public int itemHeight;
    public int itemWidth;

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        PictureGridViewHolder holder = (PictureGridViewHolder)viewHolder;
        holder.setLocked(false);
        ArrayList list = this.items;
        Object item = list.get(position);
        // Items must be decimal integer strings; anything else throws NumberFormatException during
        // binding.
        int imageRes = Integer.parseInt((String)item);
        holder.insideImage.setImageResource(imageRes);
        ImageView lockImage = holder.lockImage;
        int visibility;
        // Positions 0 to 20 are always unlocked. Later positions show the lock unless
        // unlockedFlags[6] is set.
        if(position > 20 && !GameConfig2.unlockedFlags[6]) {
            // 0 is View.VISIBLE and 8 is View.GONE, so for example position 25 shows the lock
            // while that flag is false.
            visibility = 0;
        } else {
            visibility = 8;
        }

        lockImage.setVisibility(visibility);
        // The listener keeps the bound position and this adapter, so each rebind replaces the
        // frame's listener with one for the new position.
        ItemClickListener2 clickListener = new ItemClickListener2(position, 0, this);
        View frameImage = holder.frameImage;
        frameImage.setOnClickListener(clickListener);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        int layoutRes = R.layout.grid_layout_view;
        // Inflating with a null parent drops the layout params of the XML root, so size and
        // margins are set explicitly below.
        View itemView = inflater.inflate(layoutRes, (ViewGroup)null);
        ViewGroup.MarginLayoutParams params = new GridLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int height = this.itemHeight;
        params.height = height;
        int width = this.itemWidth;
        params.width = width;
        int left = 20;
        int top = 30;
        int right = 20;
        int bottom = 0;
        params.setMargins(left, top, right, bottom);
        itemView.setLayoutParams(params);
        PictureGridViewHolder holder = new PictureGridViewHolder(itemView);
        return holder;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every item its own view type, so RecyclerView never reuses
        // a holder created for a different position.
        return position;
    }

    @Override
    public final int getItemCount() {
        ArrayList list = this.items;
        return list.size();
    }

    public GridAdapter(Context context, ArrayList items, PictureGridClickHandler listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        this.itemHeight = screenHeight;
        int screenWidth = metrics.widthPixels;
        this.itemWidth = screenWidth;
        // Example on a 1080 by 1920 screen: width becomes 1080 / 3 + 70 = 430 and height 1920 / 8
        // * 5 = 1200, dividing before multiplying.
        screenHeight = this.itemWidth / 3 + 70;
        this.itemWidth = screenHeight;
        screenWidth = this.itemHeight / 8 * 5;
        this.itemHeight = screenWidth;
    }
}
