package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * The screen a share request comes from.
 */
public final class RequestInfo {
    public final Context context;

    public RequestInfo(Context context) {
        this.context = context;
    }
}
