package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class GameCardViewHolder extends ViewHolderBase {
    public static final int VIEW_TYPE = 0;
    public final ImageView imageView;
    public final ImageView lockView;
    public final TextView titleView;

    /**
     * The item view must contain GameNameId, imgInCardId and lock; findViewById returns null for
     * any that is missing.
     */
    public GameCardViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.GameNameId);
        this.imageView = (ImageView) view.findViewById(R.id.imgInCardId);
        this.lockView = (ImageView) view.findViewById(R.id.lock);
    }
}
