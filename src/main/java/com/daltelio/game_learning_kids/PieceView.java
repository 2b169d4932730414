package com.daltelio.game_learning_kids;

import android.content.Context;
import android.widget.ImageView;

/**
 * One cut piece of a picture puzzle: an ImageView showing the piece's bitmap, with the id of the
 * place it belongs to.
 */
public final class PieceView extends ImageView {
    public String id;

    public PieceView(Context context) {
        super(context);
    }
}
