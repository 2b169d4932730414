/*
 * Holds a game card's views, found once in the item view: the name text, card image and lock icon,
 * plus the item view itself as the tap target. viewType is always 0.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class GameCardViewHolder4 extends BaseViewHolder {
    /** The card that takes the tap: the item view itself. */
    public final View clickView;
    public static final int viewType;
    public final ImageView cardImage;
    public final TextView gameName;
    public final ImageView lockIcon;

    static {
        viewType = 0;
    }

    public GameCardViewHolder4(View view) {
        super(view);
        this.clickView = view;
        // If an id is missing from the item layout, findViewById returns null and the matching
        // field stays null.
        this.gameName = view.findViewById(R.id.GameNameId);
        this.cardImage = view.findViewById(R.id.imgInCardId);
        this.lockIcon = view.findViewById(R.id.lock);
    }
}
