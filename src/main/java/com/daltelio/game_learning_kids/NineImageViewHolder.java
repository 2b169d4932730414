/*
 * Holder for a list item view that looks up nine image views, ids iv1 through iv9, once when it is
 * created. Binding code can then use these fields directly instead of searching the view tree for
 * every item.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

public final class NineImageViewHolder extends ViewHolderBase {
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final ImageView image7;
    public final ImageView image8;
    public final ImageView image9;

    public NineImageViewHolder(View itemView) {
        // The base class must get the item view first. Any id missing from the item layout leaves
        // its field null, since findViewById returns null when no view matches.
        super(itemView);
        image1 = itemView.findViewById(R.id.iv1);
        image2 = itemView.findViewById(R.id.iv2);
        image3 = itemView.findViewById(R.id.iv3);
        image4 = itemView.findViewById(R.id.iv4);
        image5 = itemView.findViewById(R.id.iv5);
        image6 = itemView.findViewById(R.id.iv6);
        image7 = itemView.findViewById(R.id.iv7);
        image8 = itemView.findViewById(R.id.iv8);
        image9 = itemView.findViewById(R.id.iv9);
    }
}
