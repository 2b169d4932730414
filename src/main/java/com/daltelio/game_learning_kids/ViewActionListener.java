/*
 * Listener for a view being selected and for show and hide events.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public interface ViewActionListener {
    void onSelect(View view);
    void onShow();
    void onHide();
}
