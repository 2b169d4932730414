package com.daltelio.game_learning_kids;

import android.content.Context;
import android.widget.ImageView;

/**
 * A jigsaw piece: its place in the picture (viewX, viewY, in the puzzle layout's coordinates),
 * its size with the tab margins (viewWidth, height), and whether it can still be dragged; it is
 * locked once it snapped onto its place.
 */
public final class DraggableView extends ImageView {
    public int viewX;
    public int viewY;
    public int viewWidth;
    public int height;
    public boolean dragEnabled = true;
    public String label;

    public DraggableView(Context context) {
        super(context);
    }
}
