package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

/**
 * Card of the make-a-pair list: it knows its adapter (whose context is the game screen) and the
 * view that plays the card's reveal animation. The game's cards are MakePairViewHolder (the same
 * thing under its fuller name), which its callers use.
 */
public abstract class PairItemHolder extends BaseViewHolder {
    public final CardAdapter adapter;
    public ImageView animView;

    public PairItemHolder(CardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
