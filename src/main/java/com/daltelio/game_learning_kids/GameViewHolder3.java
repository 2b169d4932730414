/*
 * Holds the views of one game card in a list: the card itself for taps, the game title, its
 * picture and a lock icon, each looked up once when the holder is created.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class GameViewHolder3 extends ViewHolderBase {
    /** The card that takes the tap: the item view itself. */
    public final View clickView;

    public final TextView gameName;
    public final ImageView image;
    public final ImageView lockIcon;
    public static final int viewType = 0;

    public GameViewHolder3(View view) {
        super(view);
        this.clickView = view;
        this.gameName = view.findViewById(R.id.GameNameId);
        this.image = view.findViewById(R.id.imgInCardId);
        this.lockIcon = view.findViewById(R.id.lock);
    }


}
