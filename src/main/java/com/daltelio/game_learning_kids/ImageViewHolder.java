/*
 * Caches a list item's main image and its tick image, looked up once by id when the holder is
 * built.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder extends BaseViewHolder {

    public final ImageView image;
    public final ImageView tickImage;
    public ImageViewHolder(View view) {
        super(view);

        image = view.findViewById(R.id.imageview);
        tickImage = view.findViewById(R.id.imageviewTick);
    }
}
