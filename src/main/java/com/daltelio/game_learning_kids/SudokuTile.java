/*
 * Holds one tile's position, count and image view. All fields are public and mutable, so callers
 * update them in place.
 */
package com.daltelio.game_learning_kids;

import android.widget.ImageView;

public final class SudokuTile {
    public int position;
    public int count;
    public ImageView imageView;

    public SudokuTile(int position, int count, ImageView imageView){
        this.position = position;
        this.count = count;
        this.imageView = imageView;
    }

    /**
     * Leaves position and count at 0 and imageView null.
     */
    public SudokuTile(){

    }
}
