/*
 * Holds one list item's view together with its picture and tick ImageViews. Both are found once,
 * when the holder is built, so binding an item does not search the view tree again.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

public final class ImageTickViewHolder extends ViewHolderBase {
    public final ImageView imageView;
    public final ImageView tickImageView;

    public ImageTickViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.imageview);
        this.tickImageView = view.findViewById(R.id.imageviewTick);
    }
}
