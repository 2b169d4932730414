package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

/**
 * A jigsaw card of the main menu: the picture, the frame that shows the piece count over it and
 * the lock of the pictures that need the pack.
 */
public final class JigsawItemHolder extends BaseViewHolder {
    public final ImageView pictureImage;
    public final ImageView frameImage;
    public final ImageView lockImage;

    public JigsawItemHolder(View view) {
        super(view);
        this.pictureImage = view.findViewById(R.id.picture);
        this.frameImage = view.findViewById(R.id.frame);
        this.lockImage = view.findViewById(R.id.lock);
    }
}
