package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. An HTTP stack.
public final class zzakc {
    public final Object urlRewriter;
    public final Object socketFactory;

    public zzakc(Object urlRewriter, Object socketFactory) {
        this.urlRewriter = urlRewriter;
        this.socketFactory = socketFactory;
    }
}
