/*
 * Holds one game card's views, looked up by id once when the holder is built, so binding code can
 * set the name, picture and lock icon without searching the layout again.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class GameCardViewHolder2 extends BaseViewHolder {
    /** The card that takes the tap: the item view itself. */
    public final View clickView;
    public static final int DEFAULT_TYPE;
    public final ImageView imageView;
    public final ImageView lockView;
    public final TextView nameView;

    static {
        DEFAULT_TYPE = 0;
    }

    public GameCardViewHolder2(View view) {
        super(view);
        this.clickView = view;
        // Each findViewById returns null when the inflated layout has no view with that id,
        // leaving the matching field null.
        this.nameView = view.findViewById(R.id.GameNameId);
        this.imageView = view.findViewById(R.id.imgInCardId);
        this.lockView = view.findViewById(R.id.lock);
    }
}
