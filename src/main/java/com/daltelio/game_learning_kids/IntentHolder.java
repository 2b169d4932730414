package com.daltelio.game_learning_kids;

import android.content.Intent;

/**
 * Keeps the given intent as is, along with its own new TaskCompletionHelper.
 */
public final class IntentHolder {

    public final Intent intent;
    public final TaskCompletionHelper holder = new TaskCompletionHelper();

    public IntentHolder(Intent tracker) {
        this.intent = tracker;
    }

}
