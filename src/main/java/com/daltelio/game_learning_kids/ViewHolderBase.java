package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * Row holder of the app's lists; the same kind of holder as BaseViewHolder, so adapters take
 * either.
 */
public abstract class ViewHolderBase extends BaseViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
