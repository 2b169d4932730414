/*
 * Row holder for a list that looks up its object image and background layout once, when built, so
 * binding code can reuse them.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HatListViewHolder extends BaseViewHolder {
    public final ConstraintLayout background;
    public final ImageView objectImage;

    public HatListViewHolder(View itemView) {
        super(itemView);
        this.objectImage = itemView.findViewById(R.id.iv_obj);
        this.background = itemView.findViewById(R.id.hat_bg_lay);
    }
}
