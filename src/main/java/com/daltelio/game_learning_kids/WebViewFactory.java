/*
 * ServiceAdapter subclass that supplies platform WebView pieces. It provides a CookieManager that
 * is null for uid 0 or 1000 or when fetching it fails, a fixed theme resource id, a
 * WebResourceResponse built from the given fields, and a zzcmm renderer.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import com.google.android.gms.internal.ads.zzbdl;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzclp;
import com.google.android.gms.internal.ads.zzclx;
import com.google.android.gms.internal.ads.zzcmm;

import java.io.InputStream;
import java.util.HashMap;

public class WebViewFactory extends ServiceAdapter {
    @Override
    public final CookieManager getCookieManager(Context context) {
        CacheStore cacheStore = ServiceLocator.INSTANCE.cacheStore;
        int myUid = android.os.Process.myUid();
        // Root (0) and system (1000) processes get no CookieManager.
        if (myUid == 0 || myUid == 1000) {
            return null;
        }
        // Any Throwable from CookieManager.getInstance is logged and reported under the tag
        // ApiLevelUtil.getCookieManager, and callers then get null, so they must handle a missing
        // manager.
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            zzcfi.zzh("Failed to obtain CookieManager.", th);
            ServiceLocator.INSTANCE.errorReporter.zzt(th, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }

    public WebViewFactory() {
        super(15, 0);
    }

    @Override
    public final int getStatusCode() {
        // Despite the method name, the value returned is the platform Material alert-dialog theme
        // resource id, not an HTTP status.
        return android.R.style.Theme_Material_Dialog_Alert;
    }

    @Override
    public final WebResourceResponse createWebResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, HashMap responseHeaders, InputStream data) {
        return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, data);
    }

    @Override
    public final zzclp createRenderer(zzclx zzclx, zzbdl zzbdl, boolean z) {
        return new zzcmm(zzclx, zzbdl, z);
    }
}
