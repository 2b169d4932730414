package com.daltelio.game_learning_kids;

import android.widget.ListView;

/** A popup that shows a list: it can be shown, dismissed and asked for its list. */
public interface JSONObjectApiCallback {
    void show();

    void dismiss();

    boolean isShowing();

    ListView getListView();
}
