/*
 * Holds one gallery cell and sizes it from the static dimensions kept by GalleryImageAdapter.
 * Those values must be set before any holder is created.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class GalleryViewHolder extends BaseViewHolder {

    public final ImageView imageView;

    public GalleryViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.gallery_img);
        LinearLayout parent = itemView.findViewById(R.id.gallery_parent);
        // The padding is one fortieth of the item height, so a 400 px item gets 10 px on every
        // side.
        int padding = GalleryImageAdapter.itemHeight / 40;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                GalleryImageAdapter.itemWidth, GalleryImageAdapter.itemHeight);
        parent.setLayoutParams(param);
        // The margin is set on the params object that parent already holds, so it still applies at
        // the next layout pass. It pushes each cell down by a quarter of the screen height.
        param.setMargins(0, GalleryImageAdapter.screenHeight / 4, 0, 0);
        parent.setPadding(padding, padding, padding, padding);
    }
}
