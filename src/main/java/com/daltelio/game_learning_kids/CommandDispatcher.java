package com.daltelio.game_learning_kids;

import android.content.Context;

/** Runs the commands of the alarm-based work scheduler; state holds the device trackers. */
public final class CommandDispatcher {
    public final Context context;
    public final State state;

    public CommandDispatcher(Context context, TrackerSet trackers) {
        this.context = context;
        this.state = new State(trackers);
    }

    /** What the dispatcher's commands share. */
    public static final class State {
        public final TrackerSet progressTracker;

        public State(TrackerSet progressTracker) {
            this.progressTracker = progressTracker;
        }
    }
}
