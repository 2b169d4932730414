/*
 * Holds the views of one list item, looked up once at construction: the inner image, the lock icon
 * and the frame container with id imageView.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ItemViewHolder extends BaseViewHolder {
    public final ImageView insideImage;
    public final ImageView lockIcon;

    public final FrameLayout container;

    public ItemViewHolder(View view) {
        super(view);

        this.insideImage = view.findViewById(R.id.imageViewInside);


        this.lockIcon = view.findViewById(R.id.lock);

        this.container = view.findViewById(R.id.imageView);
    }
}
