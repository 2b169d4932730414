/*
 * Shows image files from a list of paths as grid cells sized from the screen. The constructor
 * measures the display once and fixes each cell's width and height; onCreateViewHolder applies
 * that size and margins to each inflated cell, and onBindViewHolder decodes the file at the
 * position, shows it, hides the tick and attaches a click listener. The item count is the size of
 * the path list.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public final class ImageGridAdapter extends ItemAdapterBase {

    public final Context context;
    public final ArrayList<String> imagePaths;
    public final SoundPlayer imageLoader;
    public int itemWidth;
    public int itemHeight;

    public ImageGridAdapter(Context context, ArrayList<String> imagePaths) {

        this.context = context;
        this.imagePaths = imagePaths;
        this.imageLoader = SoundPlayer.getInstance(context);

        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        itemHeight = height;
        itemWidth = width;

        // Integer math: on a 1080x1920 display, width is 1080/3+70=430 and height is
        // 1920/8*5=240*5=1200; dividing first drops any remainder.
        itemWidth = itemWidth / 3 + 70;
        itemHeight = itemHeight / 8 * 5;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {

        // With no parent passed, the layout root's own params are not applied, so the size is set
        // by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.grid_layout_view, null);

        GridLayoutParams params = new GridLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        params.height = itemHeight;
        params.width = itemWidth;

        // Left, top, right and bottom margins, in pixels.
        params.setMargins(20, 30, 20, 0);

        view.setLayoutParams(params);

        return new ImageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {

        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

        String path = imagePaths.get(position);
        File imgFile = new File(path);
        // Decodes on the calling thread; a file that cannot be decoded gives a null bitmap, which
        // leaves the image empty.
        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

        imageViewHolder.image.setImageBitmap(bitmap);

        // Reset on every bind so a reused holder starts with the tick hidden.
        imageViewHolder.tickImage.setVisibility(View.GONE);

        ItemClickListener2 listener = new ItemClickListener2(position, 4, this);
        imageViewHolder.itemView.setOnClickListener(listener);
    }

    @Override
    public final int getItemCount() {

        return imagePaths.size();
    }
}
