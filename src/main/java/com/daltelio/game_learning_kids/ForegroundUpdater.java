package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * Moves expedited work into the foreground: getForegroundInfoAsync gives the notification the
 * worker shows, setForegroundAsync shows it for the work item (both as futures).
 */
public interface ForegroundUpdater {
    ExtendedFuture getForegroundInfoAsync();

    ExtendedFuture setForegroundAsync(Context context, WorkSpec workSpec, Object foregroundInfo);
}
