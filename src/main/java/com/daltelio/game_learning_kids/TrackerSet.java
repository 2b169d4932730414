package com.daltelio.game_learning_kids;

import android.content.Context;

/** The trackers of device state that work constraints are checked against. */
public class TrackerSet {
    public final Context context;

    public TrackerSet(Context context) {
        this.context = context.getApplicationContext();
    }
}
