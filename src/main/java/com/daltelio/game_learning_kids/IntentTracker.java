package com.daltelio.game_learning_kids;

import android.content.Intent;

/**
 * Receives each broadcast intent a tracking receiver gets.
 */
public interface IntentTracker {
    void onBroadcastReceive(Intent intent);
}
