package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A toy of the toy store's shelf: its picture (iv_toy) and its price label (tv_toy_price).
 */
public final class ItemHolder extends ViewHolderBase {
    public final ImageView image;
    public final TextView label;

    public ItemHolder(View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.iv_toy);
        this.label = itemView.findViewById(R.id.tv_toy_price);
    }
}
