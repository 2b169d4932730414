package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * The accessibility "dismiss" action of a swipe-dismissable view: true when the view was
 * dismissed.
 */
public interface ClickCallback {
    boolean dismissView(View view);
}
