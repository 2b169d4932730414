package com.daltelio.game_learning_kids;

import android.content.Context;

/** The context the app-update components are built with. */
public final class UpdateContext implements ResultProvider {
    public final Context context;

    public UpdateContext(Context context) {
        this.context = context;
    }

    @Override
    public Object getResult() {
        return context;
    }
}
