package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundDispatcher;

/**
 * Intents for the work manager's foreground service.
 */
public final class ForegroundIntents {
    private ForegroundIntents() {
    }

    /** The intent that starts the foreground service for the work item with this notification. */
    public static Intent create(Context context, String workSpecId, ForegroundInfo info) {
        return SystemForegroundDispatcher.createStartForegroundIntent(context, workSpecId,
                new androidx.work.ForegroundInfo(info.notificationId, info.notification, info.foregroundServiceType));
    }
}
