/*
 * Holds the three child views of a grid cell, looked up by id once when the holder is created.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ImageGridViewHolder extends BaseViewHolder {
    public final ImageView insideImage;
    public final ImageView lockImage;
    public final FrameLayout imageFrame;

    public ImageGridViewHolder(View view) {
        super(view);
        this.insideImage = view.findViewById(R.id.imageViewInside);
        this.lockImage = view.findViewById(R.id.lock);
        // The imageView id must name a FrameLayout, or this assignment fails.
        this.imageFrame = view.findViewById(R.id.imageView);
    }
}
