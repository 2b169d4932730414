/*
 * Stores a context and start id, and builds a constraints watcher from the dispatcher's progress
 * tracker, passing null as its second argument.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class ConstraintsCommandHandler {
    public static final String TAG = WorkLogger.createTag("ConstraintsCmdHandler");
    public final Context context;
    public final ConstraintsWatcher constraintsTracker;
    public final int startId;

    public ConstraintsCommandHandler(Context context, int startId, CommandDispatcher launcher) {
        this.context = context;
        this.startId = startId;
        // The tracker is read through launcher.state, so neither the dispatcher nor its state may
        // be null.
        TrackerSet tracker = launcher.state.progressTracker;
        this.constraintsTracker = new ConstraintsWatcher(tracker, null);
    }
}
