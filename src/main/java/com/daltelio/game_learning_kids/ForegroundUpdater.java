package com.daltelio.game_learning_kids;

/** Gives the notification a worker shows while it runs in the foreground, as a future. */
public interface ForegroundUpdater {
    ExtendedFuture getForegroundInfoAsync();
}
