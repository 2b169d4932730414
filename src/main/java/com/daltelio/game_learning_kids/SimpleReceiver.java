package com.daltelio.game_learning_kids;

import android.content.BroadcastReceiver;

/** A broadcast receiver registered through ApiCompat with the not-exported flag. */
public abstract class SimpleReceiver extends BroadcastReceiver {
}
