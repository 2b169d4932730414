/*
 * Holds the list item's bottom sticker image, looked up once when the holder is created.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

public final class StickerViewHolder extends ViewHolderBase {
    public final ImageView stickerView;

    public StickerViewHolder(View view) {
        super(view);
        stickerView = view.findViewById(R.id.bottom_sticker);
    }
}
