package com.daltelio.game_learning_kids;

import android.content.Context;

/** A menu bound to a context. */
public abstract class MenuModel implements ItemMenu {
    public final Context context;

    public MenuModel(Context context) {
        this.context = context;
    }
}
