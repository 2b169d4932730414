/*
 * Holds the views of one game card, found once by id, so a list adapter can bind the name, picture
 * and lock icon directly.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class GameViewHolder extends ViewHolderBase {
    /** The card that takes the tap: the item view itself. */
    public final View clickView;
    public final TextView gameName;
    public final ImageView cardImage;
    public final ImageView lockIcon;
    public static final int VIEW_TYPE = 0;

    /**
     * Any id missing from the inflated layout leaves its field null.
     */
    public GameViewHolder(View itemView) {
        super(itemView);
        this.clickView = itemView;
        this.gameName = itemView.findViewById(R.id.GameNameId);
        this.cardImage = itemView.findViewById(R.id.imgInCardId);
        this.lockIcon = itemView.findViewById(R.id.lock);
    }
}
