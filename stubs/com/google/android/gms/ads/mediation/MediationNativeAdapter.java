package com.google.android.gms.ads.mediation;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only what the app uses. A mediation adapter type.
public interface MediationNativeAdapter {
}
