package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A flag: with no flag service behind the stand-in, it reads its default value.
public class zzbhq<T> {
    public final String key;
    public final T value;

    public zzbhq(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public final T zze() {
        return value;
    }
}
