package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbtz;

/**
 * Builds ad managers for ad views locally.
 */
public interface AdViewCreator {
    AdServiceInterface create(Context context, AdSizeSpec adSize, String adUnitId, zzbtz adapterCreator, int type);
}
