package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzaoc;

/** Holds an ad view's touch signal collector, which receives every touch on the ad. */
public final class AdHolder {
    public zzaoc adView;
}
