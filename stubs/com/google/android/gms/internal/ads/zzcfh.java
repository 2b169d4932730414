package com.google.android.gms.internal.ads;

import java.util.Map;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Network request logging, switched on by the debug logging broadcast.
public final class zzcfh {
    private static volatile boolean enabled;
    public final String tag;

    public zzcfh(String tag) {
        this.tag = tag;
    }

    /** Turns request logging on for the rest of the process. */
    public static void zzi() {
        enabled = true;
    }

    public static boolean zzl() {
        return enabled;
    }

    public final void zzd(String url, String method, Map headers, byte[] body) {
        zzcfi.zze(method + " " + url + " headers=" + headers + (body == null ? "" : " body=" + body.length + " bytes"));
    }

    /** Logs a response's status and headers. */
    public final void zzf(Map headers, int statusCode) {
        zzcfi.zze("response " + statusCode + " headers=" + headers);
    }

    /** Logs a response body's size. */
    public final void zzh(byte[] body) {
        zzcfi.zze("response body=" + body.length + " bytes");
    }
}
