/*
 * Holds a list row's main image and its tick overlay, both looked up once when the row view is
 * created.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

public final class ImageTickViewHolder2 extends BaseViewHolder {
    public final ImageView image, tickImage;

    public ImageTickViewHolder2(View view) {
        super(view);
        this.image = view.findViewById(R.id.imageview);
        this.tickImage = view.findViewById(R.id.imageviewTick);
    }
}
