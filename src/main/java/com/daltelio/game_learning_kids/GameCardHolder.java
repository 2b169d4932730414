/*
 * Holds the views of one game card in a list: the name text, the card image and the lock icon,
 * each looked up once by id.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class GameCardHolder extends BaseViewHolder {
    /** The card that takes the tap: the item view itself. */
    public final View clickView;
    public static final int VIEW_TYPE = 0;
    public final TextView gameName;
    public final ImageView cardImage;
    public final ImageView lockIcon;

    public GameCardHolder(View itemView) {
        super(itemView);
        this.clickView = itemView;
        // findViewById returns null for an id that is missing from the item layout, so the layout
        // must contain all three views.
        gameName = itemView.findViewById(R.id.GameNameId);
        cardImage = itemView.findViewById(R.id.imgInCardId);
        lockIcon = itemView.findViewById(R.id.lock);
    }
}
