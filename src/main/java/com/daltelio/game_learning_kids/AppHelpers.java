package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * What the event transport needs to create a backend's context: the application context and its
 * wall and monotonic clocks.
 */
public final class AppHelpers {
    public final Context applicationContext;
    public final MarkerCallback wallClock;
    public final MarkerCallback monotonicClock;

    public AppHelpers(Context applicationContext, MarkerCallback wallClock, MarkerCallback monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
