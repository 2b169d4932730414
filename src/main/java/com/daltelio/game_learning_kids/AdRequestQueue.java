/*
 * Builds one request queue shared by the whole process and sends requests through it. The
 * constructor creates the static queue only on first use, under a lock. A boolean flag chooses
 * between a queue built on a disk cache under the cache directory plus a network, and a default
 * queue. sendRequest wraps each request with a future and an error listener, enqueues it and
 * returns the future. A constructor must run before sendRequest, because the static queue starts
 * null.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaij;
import com.google.android.gms.internal.ads.zzaje;
import com.google.android.gms.internal.ads.zzajx;
import com.google.android.gms.internal.ads.zzakc;
import com.google.android.gms.internal.ads.zzaki;
import com.google.android.gms.internal.ads.zzbhy;
import com.google.android.gms.internal.ads.zzcfh;
import com.google.android.gms.internal.ads.zzcfi;

import java.io.File;
import java.util.HashMap;

public final class AdRequestQueue {
    public static zzaje requestQueue;
    public static final Object lock = new Object();

    public AdRequestQueue(Context context) {
        // The application context is used when one exists, so the long-lived static queue is built
        // from it rather than from the passed-in context.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        synchronized (lock) {
            // The null check runs inside the lock, so concurrent constructors build the queue only
            // once, and later calls ignore their context.
            if (requestQueue == null) {
                zzbhy.zzc(context);
                zzaje queue;
                if (((Boolean) ComponentHolder.instance.errorComponent.zzb(zzbhy.zzdw)).booleanValue()) {
                    AdNetwork network = new AdNetwork(context, new zzakc(null, null));
                    File file = new File(context.getCacheDir(), "admob_volley");
                    queue = new zzaje(new zzajx(file, 20971520), network, 4);
                    queue.zzd();
                } else {
                    queue = zzaki.zza(context, null);
                }
                requestQueue = queue;
            }
        }
    }

    public static ResponseFuture sendRequest(int i, String str, HashMap hashMap, byte[] bArr) {
        ResponseFuture future = new ResponseFuture();
        RequestFailureListener errorListener = new RequestFailureListener(str, future);
        zzcfh requestLogger = new zzcfh(null);
        AdVolleyRequest request = new AdVolleyRequest(i, str, future, errorListener, bArr, hashMap, requestLogger);
        if (zzcfh.zzl()) {
            try {
                if (false) {
                    throw (zzaij) null;
                }
                requestLogger.zzd(str, "GET", request.zzl(), bArr == null ? null : bArr);
            } catch (zzaij e) {
                zzcfi.zzj(e.getMessage());
            }
        }
        // Enqueues the request without waiting for it; callers read the result from the returned
        // future.
        requestQueue.zza(request);
        return future;
    }
}
