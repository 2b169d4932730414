package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only what the app uses. The adapter whose class name keys its network extras.
public final class AdMobAdapter extends AbstractAdViewAdapter {
}
