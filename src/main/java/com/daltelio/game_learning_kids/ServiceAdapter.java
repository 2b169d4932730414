/*
 * An adapter that implements several unrelated interfaces, where get and createLoader branch on an
 * integer mode fixed by whichever constructor was used. It also holds standalone helpers for
 * several jobs: launching view intents built from overlay parameters, obtaining a CookieManager,
 * wrapping web responses and renderers, and parsing reporting settings from JSON. Other helpers
 * copy image bytes out of a buffer, point a MediaMetadataRetriever at an asset, and compare two
 * module versions. launchOverlayIntent builds or reuses an intent and always ends in launchIntent,
 * which either resolves the intent's URI or starts the intent, then reports the outcome to an
 * optional listener.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;

import com.google.android.gms.internal.ads.zzbdl;
import com.google.android.gms.internal.ads.zzbhq;
import com.google.android.gms.internal.ads.zzbhy;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzclp;
import com.google.android.gms.internal.ads.zzclx;
import com.google.android.gms.internal.ads.zzcmk;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceAdapter implements ModelLoaderFactory, MetadataConsumer, ResourceTransformer, ObjectProvider, Provider3, Extension, ResourceResolver, LoaderFactory, JsonItemParser {

    /**
     * Only modes 10, 11, 21 (in get) and 19, 20 (in createLoader) have their own branches; every
     * other value takes the default branches.
     */
    public int mode;

    /**
     * Mode 25 matches no case in get or createLoader, so both of those methods take their default
     * branches.
     */
    public ServiceAdapter(StateCheck s) {
        mode = 25;
    }

    /**
     * Mode 17 likewise falls through to the default branches.
     */
    public ServiceAdapter() {
        mode = 17;
    }

    public ServiceAdapter(int imode) {
        mode = imode;
    }

    public ServiceAdapter(int imode, int unused) {
        mode = imode;
    }

    /**
     * Mode 1 also uses the default branches.
     */
    public ServiceAdapter(Object unused) {
        mode = 1;
    }

    public void onInit(Context context) {}

    public void onActivityPrepared(Activity activity) {}

    public int getStatusCode() {
        return 1;
    }

    /**
     * Reads the event limit from a session object, using 8 when the key is absent; the second
     * value is always 4.
     */
    public static IntPair9 load(JSONObject json) {
        int maxEventIndex = json.optInt("max_custom_exception_events", 8);
        return new IntPair9(maxEventIndex, 4);
    }

    /**
     * Returns null for uid 0 and uid 1000 without touching WebView. Otherwise it creates the sync
     * manager and then fetches the CookieManager singleton. Catching Throwable means errors as
     * well as exceptions are logged, reported, and turned into null, so callers must handle a null
     * result.
     */
    public CookieManager getCookieManager(Context context) {
        IntentLauncher launcher = SdkHolder.INSTANCE.cacheStore;
        int myUid = android.os.Process.myUid();
        // Root and system processes get no cookie manager.
        if (myUid == 0 || myUid == 1000) {
            return null;
        }
        try {
            CookieSyncManager.createInstance(context);
            return CookieManager.getInstance();
        } catch (Throwable e) {
            zzcfi.zzh("Failed to obtain CookieManager.", e);
            SdkHolder.INSTANCE.bufferPool.zzt(e, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }

    /**
     * Only the mime type, encoding and stream reach the response; the status code, reason and
     * headers are not passed on.
     */
    public WebResourceResponse createWebResponse(String mimeType, String encoding, int statusCode, String responseReason, HashMap headerFields, InputStream inputStream) {
        return new WebResourceResponse(mimeType, encoding, inputStream);
    }

    public zzclp createRenderer(zzclx zzclx, zzbdl zzbdl, boolean hardwareAccel) {
        return new zzcmk(zzclx, zzbdl, hardwareAccel);
    }

    /**
     * Always reports the configuration change as not handled.
     */
    public boolean handleConfigChange(Activity activity, Configuration newConfig) {
        return false;
    }

    /**
     * Returns the TelephonyManager network-type constant for the current data connection.
     */
    public int getNetworkType2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkType();
    }

    public int getErrorCode(Context context, TelephonyManager telephonyManager) {
        return 1001;
    }

    /**
     * Takes one of two paths depending on async. When async is true, the intent's data URI goes to
     * IntentLauncher.resolveUri, and the listener receives the resulting code through
     * onCountChanged; the method returns true only for code 5. Otherwise the intent is started
     * directly, and the listener gets onEnabledChanged(true) or onEnabledChanged(false). In both
     * paths, an ActivityNotFoundException is logged instead of thrown.
     */
    public static final boolean launchIntent(Context context, Intent intent, Executable executable, ValueListener listener, boolean async) {
        if (async) {
            Uri uri = intent.getData();
            int resultCode;
            try {
                SdkHolder.INSTANCE.cacheStore.getClass();
                resultCode = IntentLauncher.resolveUri(uri, context);
                // The executable runs only if resolveUri returns without throwing.
                if (executable != null) executable.execute();
            } catch (ActivityNotFoundException activityNotFoundException) {
                zzcfi.zzj(activityNotFoundException.getMessage());
                // A missing activity becomes code 6, which makes the method return false and still
                // reaches the listener like any other code.
                resultCode = 6;
            }
            if (listener != null) listener.onCountChanged(resultCode);
            return resultCode == 5;
        }

        try {
            AdLogger.logVerbose("Launching an intent: " + intent.toURI());
            IntentLauncher launcher = SdkHolder.INSTANCE.cacheStore;
            // The executable and the listener's success callback run only after startIntent
            // returns normally.
            IntentLauncher.startIntent(context, intent);
            if (executable != null) executable.execute();
            if (listener != null) listener.onEnabledChanged(true);
            return true;
        } catch (ActivityNotFoundException activityNotFoundException) {
            zzcfi.zzj(activityNotFoundException.getMessage());
            if (listener != null) listener.onEnabledChanged(false);
            return false;
        }
    }

    /**
     * Reuses the intent carried in params when there is one; otherwise it builds a VIEW intent
     * from the URL, mime type, package, component and flags. In both cases params.resolve becomes
     * launchIntent's async flag. Null params, an empty URL or a component name without a slash are
     * logged and return false, and neither the executable nor the listener is called.
     */
    public static final boolean launchOverlayIntent(Context context, OverlayParams params, Executable executable, ValueListener listener) {
        String errorMessage;
        if (params == null) {
            errorMessage = "No intent data for launcher overlay.";
        } else {
            zzbhy.zzc(context);
            boolean async = params.resolve;
            Intent currentIntent = params.intent;
            // A prebuilt intent skips all of the URL, package, component and flag handling below.
            if (currentIntent != null) {
                return launchIntent(context, currentIntent, executable, listener, async);
            }
            Intent intent = new Intent();
            String url = params.url;
            if (TextUtils.isEmpty(url)) {
                errorMessage = "Open GMSG did not contain a URL.";
            } else {
                String mimeType = params.mimeType;
                boolean mimeTypeEmpty = TextUtils.isEmpty(mimeType);
                Uri uri = Uri.parse(url);
                // setData and setType each clear the other field, so setDataAndType is used
                // whenever a mime type is present.
                if (mimeTypeEmpty) {
                    intent.setData(uri);
                } else {
                    intent.setDataAndType(uri, mimeType);
                }
                intent.setAction("android.intent.action.VIEW");
                String packageName = params.packageName;
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName);
                }
                String componentName = params.component;
                if (!TextUtils.isEmpty(componentName)) {
                    // The name is split at most once, so "a.b/a.b.Main" gives package "a.b" and
                    // class "a.b.Main". A name with no slash gives a single element and aborts the
                    // launch.
                    String[] split = componentName.split("/", 2);
                    if (split.length < 2) {
                        errorMessage = "Could not parse component name from open GMSG: " + componentName;
                        zzcfi.zzj(errorMessage);
                        return false;
                    } else {
                        intent.setClassName(split[0], split[1]);
                    }
                }
                String flags = params.flags;
                int flagValue = 0;
                // If the flags string cannot be parsed, the error is logged and flagValue stays 0,
                // so addFlags(0) leaves the intent's flags unchanged.
                if (!TextUtils.isEmpty(flags)) {
                    try {
                        flagValue = Integer.parseInt(flags);
                    } catch (NumberFormatException ignored) {
                        zzcfi.zzj("Could not parse intent flags.");
                    }
                    intent.addFlags(flagValue);
                }

                zzbhq<Boolean> zzbhq = zzbhy.zzdA;
                ComponentHolder holder = ComponentHolder.instance;
                // When the zzdA setting holds, the intent gets FLAG_ACTIVITY_NEW_TASK and the
                // custom-tabs opt-out extra. Only when it does not hold is zzdz checked, and if
                // zzdz holds the intent is passed to startIntentWithDefaults first. In every case,
                // the intent still goes through launchIntent afterwards.
                if (holder.errorComponent.zzb(zzbhq)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.support.customtabs.extra.user_opt_out", true);
                } else {
                    zzbhq<Boolean> zzdz = zzbhy.zzdz;
                    if (holder.errorComponent.zzb(zzdz)) {
                        IntentLauncher launcher = SdkHolder.INSTANCE.cacheStore;
                        IntentLauncher.startIntentWithDefaults(context, intent);
                    }
                }
                return launchIntent(context, intent, executable, listener, async);
            }
        }

        zzcfi.zzj(errorMessage);
        return false;
    }

    /**
     * Mode 10 gives a new single-thread executor wrapper, 11 the shared default Reporter, 21 the
     * Reporter's schema version, any other mode a new Clock(1).
     */
    @Override
    public final Object get() {
        switch (mode) {
            case 10:
                return new MainThreadExecutor2(Executors.newSingleThreadExecutor(), 1);
            case 11:
                return Reporter.defaultInstance;
            case 21:
                return Integer.valueOf(Reporter.SCHEMA_VERSION);
            default:
                return new Clock(1);
        }
    }

    @Override
    public final ModelLoader transform(ModelRegistry modelLoaderRegistry) {
        // Wraps the registry's UrlModel-to-InputStream loader in a ModelLoaderWrapper, passing 1
        // as the extra argument.
        return new ModelLoaderWrapper(modelLoaderRegistry.getLoader(UrlModel.class, InputStream.class), 1);
    }

    @Override
    public final Resource transform(Resource resource, LoadOptions loadOptions) {
        BitmapHolder holder = ((DrawableInstance) resource.get()).content.holder;
        ByteBuffer byteBuffer = ((BufferHolder) holder.payload).buffer.asReadOnlyBuffer();
        AtomicReference atomicReference = ByteArrayPool2.pool;
        ExplosionEmitter2 explosionEmitter2 = null;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            explosionEmitter2 = new ExplosionEmitter2(
                    byteBuffer.arrayOffset(),
                    byteBuffer.limit(),
                    0,
                    byteBuffer.array());
        }

        byte[] bytes;
        if (explosionEmitter2 != null && explosionEmitter2.count == 0 && explosionEmitter2.state == ((byte[]) explosionEmitter2.particles).length) {
            bytes = byteBuffer.array();
        } else {
            // A fresh read-only view is rewound to position 0 and limit() bytes are read, so the
            // copy covers the whole buffer up to its limit regardless of the original position.
            // For example, a limit of 1024 yields a 1024-byte array.
            ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            bytes = new byte[readOnlyBuffer.limit()];
            ((Buffer) readOnlyBuffer).position(0);
            readOnlyBuffer.get(bytes);
        }

        return new BitmapResource(bytes);
    }

    @Override
    public final void apply(MediaMetadataRetriever mediaMetadataRetriever, Object object) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) object;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public final TimedEntry parseFromJson(ServiceAdapter context, JSONObject json) throws JSONException {
        int settingsVersion = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double onDemandRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double onDemandBackoff = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        JSONObject sessionJson = json.has("session") ? json.getJSONObject("session") : new JSONObject();
        IntPair9 trackInfo = load(sessionJson);
        JSONObject featureJson = json.getJSONObject("features");
        TrackType trackType = new TrackType(featureJson.optBoolean("collect_reports", true), featureJson.optBoolean("collect_anrs", false));
        // Without expires_at, the expiry is the current time plus the cache duration in
        // milliseconds; for example, the default 3600 s adds 3,600,000 ms. The 1000L multiplier
        // keeps the product in long arithmetic.
        long expiresAt = json.has("expires_at")
            ? json.optLong("expires_at")
            : System.currentTimeMillis() + cacheDuration * 1000L;
        return new TimedEntry(expiresAt, trackInfo, trackType, onDemandRate, onDemandBackoff, backoffDuration);
    }

    @Override
    public final Object get2() {
        // Each call returns a new, empty list.
        return new ArrayList<>();
    }

    @Override
    public final int findResource(Context context, String str, boolean z) {
        return DynamiteLoader.getVersion(context, str, z);
    }

    @Override
    public final int findResourceOrDefault(Context context, String str) {
        return DynamiteLoader.getLocalVersion(context, str);
    }

    @Override
    public final Loader createLoader(Context context, String str, ResourceResolver resourceResolver) {
        switch (mode) {
            case 20:
                Loader loader1 = new Loader();
                loader1.primary = resourceResolver.findResourceOrDefault(context, str);
                loader1.secondary = resourceResolver.findResource(context, str, true);
                if (loader1.primary != 0 || loader1.secondary != 0) {
                    // Mode 20 breaks ties toward primary: primary 3 and secondary 3 give -1, while
                    // primary 0 and secondary 2 give 1. Both versions at 0 give 0.
                    if (loader1.primary >= loader1.secondary) {
                        loader1.result = -1;
                        return loader1;
                    } else {
                        loader1.result = 1;
                        return loader1;
                    }
                } else {
                    loader1.result = 0;
                    return loader1;
                }
            case 19:
                Loader loader = new Loader();
                loader.primary = resourceResolver.findResourceOrDefault(context, str);
                // Mode 19 queries the secondary version only when primary is 0. For example,
                // primary 5 gives -1 without any findResource call. When both versions are 0,
                // result is never assigned here.
                if (loader.primary != 0) {
                    loader.result = -1;
                } else {
                    loader.secondary = resourceResolver.findResource(context, str, true);
                    int secondaryVersion = loader.secondary;
                    if (secondaryVersion != 0) {
                        loader.result = 1;
                    }
                }
                return loader;
            default:
                Loader loader3 = new Loader();
                loader3.primary = resourceResolver.findResourceOrDefault(context, str);
                loader3.secondary = resourceResolver.findResource(context, str, true);
                if (loader3.primary != 0 || loader3.secondary != 0) {
                    // The default branch breaks ties toward secondary: 3 and 3 give 1, while
                    // primary 4 and secondary 2 give -1. Both versions at 0 give 0.
                    if (loader3.secondary >= loader3.primary) {
                        loader3.result = 1;
                        return loader3;
                    } else {
                        loader3.result = -1;
                        return loader3;
                    }
                } else {
                    loader3.result = 0;
                    return loader3;
                }
        }
    }
}
