package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A network request: its method (0 GET), URL and error listener; subclasses parse the
// response (zzh) and deliver the parsed result (zzo).
public abstract class zzajb {
    public final int method;
    public final String url;
    public final zzajf errorListener;

    public zzajb(int method, String url, zzajf errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public abstract zzajh zzh(zzaix response);

    public abstract void zzo(Object result);
}
