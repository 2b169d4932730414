/*
 * Groups an Android Context with a primary and a secondary MarkerCallback in one immutable object,
 * each field set once from the constructor arguments in order.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class ContextCallbacks {
    public final Context context;
    public final MarkerCallback primaryCallback;
    public final MarkerCallback secondaryCallback;

    public ContextCallbacks(Context context, MarkerCallback markerCallback, MarkerCallback markerCallback2) {
        this.context = context;
        this.primaryCallback = markerCallback;
        this.secondaryCallback = markerCallback2;
    }
}
