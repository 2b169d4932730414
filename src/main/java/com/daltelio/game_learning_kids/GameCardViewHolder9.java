package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A game card of the main menu: the card (clickView) takes the tap, with the game's picture, its
 * name and the lock shown on subscriber-only games.
 */
public final class GameCardViewHolder9 extends BaseViewHolder {
    public final View clickView;
    public final ImageView cardImage;
    public final TextView gameName;
    public final ImageView lockIcon;

    public GameCardViewHolder9(View view) {
        super(view);
        this.clickView = view;
        this.gameName = view.findViewById(R.id.GameNameId);
        this.cardImage = view.findViewById(R.id.imgInCardId);
        this.lockIcon = view.findViewById(R.id.lock);
    }
}
