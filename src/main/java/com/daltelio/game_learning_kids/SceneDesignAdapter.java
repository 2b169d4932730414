/*
 * Supplies grid items that each show an image resource and a title, with sizes worked out once
 * from the screen's height and width. Items from position 2 on also show a lock icon. Tapping an
 * image passes the adapter, the holder and the position to a ViewClickHandler.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public final class SceneDesignAdapter extends ItemAdapterBase {
    public final Context context;
    public final ArrayList images;
    public final ArrayList titles;
    public ActionListener2 itemKeys;
    public int itemWidth = 0;
    public int itemHeight = 0;
    public int textHeight = 0;

    public SceneDesignAdapter(Context context, ArrayList imageIds, ArrayList titleList) {
        this.context = context;
        this.images = imageIds;
        this.titles = titleList;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        float heightFloat = (float) screenHeight;
        float aspectRatio = heightFloat / ((float) displayMetrics.widthPixels);
        // For a 1080 by 2340 pixel display, itemWidth is 432 plus 540, which is 972, and
        // textHeight is 180. The image area is (int)(0.4615 × 972), which is 448, so itemHeight is
        // 628.
        this.itemWidth = Math.round(heightFloat / 2.5f) + (screenHeight / 2);
        this.textHeight = screenHeight / 6;
        this.itemHeight = ((int) (aspectRatio * ((float) this.itemWidth))) + this.textHeight;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position reports its own view type, and getItemId also returns the position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        // The view is inflated without a parent, so the size and margins set below are its only
        // layout params. The left and bottom margins are itemHeight / 40, which is 15 px in the
        // 628 example.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.scene_design_item, null);
        GridLayoutParams layoutParams = new GridLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = this.itemHeight;
        layoutParams.width = this.itemWidth;
        layoutParams.setMargins(this.itemHeight / 40, 0, 0, this.itemHeight / 40);
        itemView.setLayoutParams(layoutParams);
        return new SceneDesignViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        // The count follows images, so titles must hold at least as many entries, because binding
        // reads both lists by position.
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        SceneDesignViewHolder subViewHolder = (SceneDesignViewHolder) baseViewHolder;
        subViewHolder.setActive(false);
        ((RelativeLayout.LayoutParams) subViewHolder.imageParent.getLayoutParams()).height = this.itemHeight - this.textHeight;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subViewHolder.itemText.getLayoutParams();
        layoutParams.height = this.textHeight;
        // The size is in pixels, half the strip height.
        subViewHolder.itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (layoutParams.height / 2));
        subViewHolder.itemText.setText((CharSequence) this.titles.get(position));
        RequestBuilder request = Glide.with(this.context).load((Integer) this.images.get(position));
        ImageView seekDot = subViewHolder.image;
        request.into(seekDot);
        seekDot.setOnClickListener(new ViewClickHandler(this, subViewHolder, position, 1));
        // Only positions above 1 have the lock icon made visible here; this method does not hide
        // it for other positions.
        if (position > 1) {
            subViewHolder.lockIcon.setVisibility(View.VISIBLE);
        }
    }
}
