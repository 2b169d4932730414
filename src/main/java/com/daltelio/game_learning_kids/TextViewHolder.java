/*
 * List row holder whose whole item view is one TextView, exposed for binding.
 */
package com.daltelio.game_learning_kids;

import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {

    public final TextView textView;

    public TextViewHolder(TextView itemView) {
        super(itemView);

        this.textView = itemView;
    }
}
