/*
 * Holds the text, icon and frame views of one level item. They are looked up once when the holder
 * is created, so binding code skips repeated view searches.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class LevelViewHolder extends BaseViewHolder {
    public final TextView levelText;
    public final ImageView levelIcon;
    public final FrameLayout levelFrame;

    public LevelViewHolder(View view) {
        super(view);
        // findViewById returns null if the inflated layout lacks the id.
        levelText = view.findViewById(R.id.txt_lvl);
        levelIcon = view.findViewById(R.id.iv_lvl);
        levelFrame = view.findViewById(R.id.frm_lvl);
    }
}
