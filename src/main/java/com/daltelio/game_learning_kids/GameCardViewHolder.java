/*
 * Holds one game card's views, looked up once from the item view so binding code can reuse them
 * without searching again. titleView and gameNameView are the same TextView, and imageView and
 * cardImageView are the same ImageView. Both type constants are 0.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class GameCardViewHolder extends ViewHolderBase {
    /** The card that takes the tap: the item view itself. */
    public final View clickView;
    public static final int viewType = 0;
    public static final int VIEW_TYPE = 0;
    public final TextView gameNameView;
    public final ImageView cardImageView;
    public final ImageView lockView;
    public final ImageView imageView;
    public final TextView titleView;

    public GameCardViewHolder(View itemView) {
        super(itemView);
        this.clickView = itemView;
        gameNameView = itemView.findViewById(R.id.GameNameId);
        cardImageView = itemView.findViewById(R.id.imgInCardId);
        lockView = itemView.findViewById(R.id.lock);
        // Aliases, not separate views: changing titleView changes gameNameView.
        titleView = gameNameView;
        imageView = cardImageView;
    }
}
