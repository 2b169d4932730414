package com.google.android.gms.internal.ads;

import java.io.File;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A disk cache for requests.
public final class zzajx {
    public final File root;
    public final int maxBytes;

    public zzajx(File root, int maxBytes) {
        this.root = root;
        this.maxBytes = maxBytes;
    }
}
