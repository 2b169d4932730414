package com.daltelio.game_learning_kids;

import android.os.AsyncTask;

/**
 * Holds a background task to be started later from the main thread (TaskRunnable2 kind 1).
 */
public final class HelperHolder {
    public final AsyncTask helper;

    public HelperHolder(AsyncTask helper) {
        this.helper = helper;
    }
}
