package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A game card of the main menu: the card (clickView) takes the tap, with the game's picture, its
 * name and the lock shown on subscriber-only games.
 */
public final class GameCardViewHolder3 extends BaseViewHolder {
    public final View clickView;
    public final ImageView imageView;
    public final TextView textView;
    public final ImageView lockView;

    public GameCardViewHolder3(View view) {
        super(view);
        this.clickView = view;
        this.textView = view.findViewById(R.id.GameNameId);
        this.imageView = view.findViewById(R.id.imgInCardId);
        this.lockView = view.findViewById(R.id.lock);
    }
}
