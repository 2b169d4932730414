/*
 * Holds one game card's views, looked up once from the item view: the name text, the card image
 * and the lock icon, with the item view itself kept for taps.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class GameViewHolder2 extends ViewHolderBase {
    /** The card that takes the tap: the item view itself. */
    public final View clickView;

    public static final int defaultViewType = 0;
    public final TextView gameNameText;
    public final ImageView cardImage;
    public final ImageView lockIcon;

    public GameViewHolder2(View view) {
        super(view);
        this.clickView = view;
        // Each lookup returns null if the inflated card lacks that id.
        this.gameNameText = view.findViewById(R.id.GameNameId);
        this.cardImage = view.findViewById(R.id.imgInCardId);
        this.lockIcon = view.findViewById(R.id.lock);
    }
}
