package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Intent;

/** Starts a screen for a result on behalf of activity. */
public final class ResultLauncher {
    public final Activity activity;

    public ResultLauncher(Activity activity) {
        this.activity = activity;
    }

    public final void handleIntent(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
