package com.daltelio.game_learning_kids;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Receiver registration from Android 13 on, where the export flag must be given: the store's
 * billing broadcasts come from another app, so the receiver is exported.
 */
public final class ReceiverCompat {

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    private ReceiverCompat() {
    }
}
