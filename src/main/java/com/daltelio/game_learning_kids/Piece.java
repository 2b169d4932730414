/*
 * Holds one square puzzle piece: its index, grid position and side length, a drawing paint with
 * anti-aliasing on, and a rotation starting at 0; the bitmap and visible fields start as null and
 * false.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Piece {
    public Bitmap bitmap;
    public final Rect bounds;
    public final int index;
    public float rotation;
    public final Paint paint;
    public final GridPosition position;
    public final int size;
    public boolean visible;



    public Piece(int index, GridPosition position, int size) {
        rotation = 0f;
        paint = new Paint();
        paint.setAntiAlias(true);
        this.position = position;
        this.size = size;
        this.index = index;
        // Row becomes left and column becomes top: row 2, column 3 and size 10 give Rect(2, 3, 12,
        // 13).
        this.bounds = new Rect(position.row, position.column, position.row + size, position.column + size);
    }
}
