package com.google.android.gms.internal.ads;

import java.util.Map;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A network response: status code, body and headers.
public class zzaix {
    public final int zza;
    public final byte[] zzb;
    public final Map<String, String> zzc;

    public zzaix(int statusCode, byte[] data, Map<String, String> headers) {
        this.zza = statusCode;
        this.zzb = data;
        this.zzc = headers;
    }
}
