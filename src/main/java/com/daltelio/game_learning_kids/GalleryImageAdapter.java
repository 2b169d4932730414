/*
 * RecyclerView adapter that shows images from a list of file paths. The constructor reads the
 * display size, sets each item to half the screen width and derives the item height from the first
 * image's aspect ratio. Binding decodes the file on the calling thread, then posts a
 * ViewActionRunnable and sets a GalleryClickListener, passing both the decoded bitmap.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public final class GalleryImageAdapter extends ItemAdapterBase {
    /**
     * These sizes are static, so they are shared across every adapter instance and are overwritten
     * by the latest constructor.
     */
    public static int itemHeight;
    public static int itemWidth;
    public static int screenHeight;
    public int screenWidth = 0;
    public final Context context;
    public final ArrayList imagePaths;
    public ActivityActions helper;

    public GalleryImageAdapter(Context context, ArrayList list) {
        this.context = context;
        this.imagePaths = list;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // With an empty list, itemWidth and itemHeight keep whatever values they already held,
        // which is 0 before any non-empty adapter has been created.
        if (list.size() != 0) {
            itemWidth = screenWidth / 2;
            Drawable createFromPath = Drawable.createFromPath((String) list.get(0));
            // The height follows the first image's proportions: on a 1080-wide screen itemWidth is
            // 540, and an 800x600 image gives a ratio of 1.333, so the height is 405.
            itemHeight = (int) (itemWidth / ((float) createFromPath.getIntrinsicWidth() / createFromPath.getIntrinsicHeight()));
        }
    }

    @Override
    public final int getItemCount() {
        return this.imagePaths.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the position makes every row its own view type, so RecyclerView never hands
        // one row's holder to a different position.
        return i;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        return new GalleryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.s_d_gallery_item, null));
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) baseViewHolder;
        String imagePath = (String) this.imagePaths.get(position);
        Bitmap decodeFile = BitmapFactory.decodeFile(new File(imagePath).getAbsolutePath());
        // The action is posted to the item view, so it runs on a later pass of the UI thread's
        // message queue rather than during binding.
        galleryViewHolder.itemView.post(new ViewActionRunnable(this, galleryViewHolder, decodeFile, 15));
        galleryViewHolder.itemView.setOnClickListener(new GalleryClickListener(this, decodeFile, position));
    }
}
