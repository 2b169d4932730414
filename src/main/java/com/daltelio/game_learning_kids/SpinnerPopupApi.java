package com.daltelio.game_learning_kids;

/** The popup of a spinner, shown with the spinner's text direction and alignment. */
public interface SpinnerPopupApi {
    void show(int textDirection, int textAlignment);

    boolean isShowing();

    void dismiss();
}
