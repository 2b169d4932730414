/*
 * View holder for one picture grid cell that looks up the frame, inner image and lock views once,
 * when it is created. setLocked hides the lock with GONE, so a hidden lock takes no layout space.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class PictureGridViewHolder extends BaseViewHolder {
    public final FrameLayout frameImage;
    public final ImageView insideImage;
    public final ImageView lockImage;

    public PictureGridViewHolder(View view) {
        super(view);
        this.frameImage = view.findViewById(R.id.imageView);
        this.insideImage = view.findViewById(R.id.imageViewInside);
        this.lockImage = view.findViewById(R.id.lock);
    }

    /**
     * Shows or hides the picture's lock.
     */
    public final void setLocked(boolean locked) {
        lockImage.setVisibility(locked ? View.VISIBLE : View.GONE);
    }
}
