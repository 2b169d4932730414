package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

/** A tile of the odd-one-out grid (layout game_images_list_item): its picture is iv_obj. */
public final class OptionHolder extends BaseViewHolder {
    public final OddOneOutListAdapter adapter;
    public final ImageView imageView;

    public OptionHolder(OddOneOutListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = view.findViewById(R.id.iv_obj);
    }
}
