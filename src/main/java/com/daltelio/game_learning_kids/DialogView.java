package com.daltelio.game_learning_kids;

import android.content.Context;
import android.widget.FrameLayout;

/** Content view of a popup shown through a PopupHandle. */
public class DialogView extends FrameLayout {
    public DialogView(Context context) {
        super(context);
    }
}
