/*
 * Click listener tied to a ButtonHolder whose onClick reads the holder's button field.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.Button;

public final class ViewClickListener implements View.OnClickListener {
    public final ButtonHolder host;

    public ViewClickListener(ButtonHolder buttonHolder) {
        this.host = buttonHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Button button = this.host.button;
        throw null;
    }
}
