/*
 * Holds one list item's view and its icon ImageView, which is looked up once when the holder is
 * built.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

public final class IconViewHolder extends ViewHolderBase {
    public final ImageView icon;

    public IconViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.icon);
    }
}
