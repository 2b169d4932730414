package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * Long press on the menu's ads button: it does what a tap does.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public LongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        return view.performClick();
    }
}
