/*
 * Holds a list row view and caches its iv_obj image view, which is looked up once when the holder
 * is built.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

public final class ObjectViewHolder extends ViewHolderBase {
    public final ImageView iconView;

    public ObjectViewHolder(View view) {
        super(view);
        this.iconView = view.findViewById(R.id.iv_obj);
    }
}
