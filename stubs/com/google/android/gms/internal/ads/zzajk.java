package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The JavaScript engine an ad web view loads; the app only
// passes it on.
public final class zzajk {
}
