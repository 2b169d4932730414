/*
 * Holds the frame, image and overlay views of one puzzle piece; AnimalPiecesRunnable reads the
 * frame's id and tag to animate the piece.
 */
package com.daltelio.game_learning_kids;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class PieceViews {
    public final FrameLayout frame;
    public final ImageView image;
    public final ImageView overlay;

    public PieceViews(FrameLayout frameLayout, ImageView imageView, ImageView imageView2) {
        this.frame = frameLayout;
        this.image = imageView;
        this.overlay = imageView2;
    }
}
