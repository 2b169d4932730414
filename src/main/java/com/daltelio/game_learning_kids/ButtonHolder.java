package com.daltelio.game_learning_kids;

import android.widget.Button;

/**
 * Keeps the button a ViewClickListener acts for.
 */
public final class ButtonHolder {
    public final Button button;

    public ButtonHolder(Button button) {
        this.button = button;
    }
}
