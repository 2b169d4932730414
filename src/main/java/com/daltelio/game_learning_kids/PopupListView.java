package com.daltelio.game_learning_kids;

import android.content.Context;

/** The list that a PopupHolder shows. */
public class PopupListView extends DropDownListView {
    public PopupListView(Context context) {
        super(context);
    }
}
