/*
 * Receives any broadcast, calls the static zzcfh.zzi hook first, then runs
 * AdsInitializer.initialize with the receiving context.
 */
package com.daltelio.game_learning_kids;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.zzcfh;

public final class AdsReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        zzcfh.zzi();
        AdsInitializer.initialize(context);
    }
}
