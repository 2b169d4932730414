package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Card of the main game list (layout main_card_item): the game's name, its picture, and the badge
 * that GamePresenter shows on finished games.
 */
public final class MainCardViewHolder extends BaseViewHolder {
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView badgeView;

    public MainCardViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.GameNameId);
        this.iconView = itemView.findViewById(R.id.imgInCardId);
        this.badgeView = itemView.findViewById(R.id.lock);
    }
}
