package com.daltelio.game_learning_kids;

import android.content.Context;
import android.view.MenuInflater;

/** Menu inflater bound to the context that shows the menu. */
public class CompatMenuInflater extends MenuInflater {
    public final Context context;

    public CompatMenuInflater(Context context) {
        super(context);
        this.context = context;
    }
}
