/*
 * Controls a popup: show, dismiss, check visibility, reach its DialogView.
 */
package com.daltelio.game_learning_kids;

public interface PopupHandle {
    void show();

    boolean isShowing();

    DialogView getContent();

    void dismiss();
}
