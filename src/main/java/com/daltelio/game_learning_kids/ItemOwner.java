package com.daltelio.game_learning_kids;

import android.view.View;

/** What hosts a panel's views. */
public interface ItemOwner {
    View getPanelView();
}
