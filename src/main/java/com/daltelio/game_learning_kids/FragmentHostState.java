package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * What a FragmentManager knows of the activity that hosts it: the activity as a context, for the
 * fragments it attaches and for its class loader.
 */
public final class FragmentHostState {
    public final Context context;

    public FragmentHostState(Context context) {
        this.context = context;
    }
}
