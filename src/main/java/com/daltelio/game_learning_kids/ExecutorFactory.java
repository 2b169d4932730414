/*
 * One class implements many callback, loader and provider interfaces. The int mode chosen at
 * construction picks the branch taken in createLoader, apply and get, and no other method reads
 * it. The remaining methods are fixed answers, no-ops, logging callbacks or direct delegation.
 * Static helpers open an ad overlay, check for the main thread, and build a timed entry that
 * expires one hour after it is made. An overlay goes either through an in-process launcher or by
 * starting the ads activity with the parcel in a bundle.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzdjf;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.json.JSONObject;

public final class ExecutorFactory implements ModelLoaderSource, GifDataEncoder, MetadataConsumer, SettingsParser, HostLifecycleListener, VersionSelectionPolicy, ValueProvider, Extension, Payment, LoaderFactory, TaskContinuation, BundleListener, KeyValueStore, JsonItemParser {
    public static ExecutorFactory instance;
    /**
     * Selects the branch in createLoader (19, 20, 21, other), apply (2, other) and get (11, 12,
     * other). The no-argument constructor sets 27, which falls into the default branch of all
     * three.
     */
    public int mode;

    public ExecutorFactory() {
        this(27);
    }

    public ExecutorFactory(int mode) {
        this.mode = mode;
    }

    /**
     * Only the first argument is stored.
     */
    public ExecutorFactory(int mode, int i1) {
        this.mode = mode;
    }

    public static final void openAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean z) {
        // Only a parcel with type 4 and a null OooO00o_3 takes the in-process path; every other
        // parcel is sent to the ads activity below.
        if (adOverlayInfoParcel.OooO0O0_3 == 4 && adOverlayInfoParcel.OooO00o_3 == null) {
            AdClickListener adClickListener = adOverlayInfoParcel.OooO00o_2;
            if (adClickListener != null) {
                adClickListener.onAdClicked();
            }
            zzdjf zzdjfVar = adOverlayInfoParcel.OooO00o_18;
            if (zzdjfVar != null) {
                zzdjfVar.zzq();
            }
            Activity activity = adOverlayInfoParcel.OooO00o_4.zzk();
            OverlayParams overlayConfig = adOverlayInfoParcel.OooO00o;
            // Prefer the hosting activity when the config asks for it and one is available
            Context context3 = (overlayConfig == null || !overlayConfig.useActivityContext || activity == null) ? context : activity;
            ServiceAdapter serviceAdapter = SdkHolder.INSTANCE.firstFactory;
            // A null config gives a null listener, and the config itself is still passed to the
            // launcher unchanged.
            ValueListener valueListener = overlayConfig != null ? overlayConfig.listener : null;
            ServiceAdapter.launchOverlayIntent(context3, overlayConfig, adOverlayInfoParcel.OooO00o_9, valueListener);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.OooO00o_11.zzd);
        intent.putExtra("shouldCallOnOverlayOpened", z);
        // The parcel is stored in a one-entry Bundle, and that bundle becomes the extra; both use
        // the same key string.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // This flag is added only when SdkVersions.isRecentSdk reports false.
        if (!SdkVersions.isRecentSdk()) {
            intent.addFlags(524288);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context
        // that is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher activityLauncher = SdkHolder.INSTANCE.cacheStore;
        ActivityLauncher.startActivity(context, intent);
    }

    @Override
    public final Loader createLoader(Context context, String str, ResourceResolver resourceResolver) {
        switch (this.mode) {
            // Mode 19 runs the primary lookup with true first and calls findResourceOrDefault only
            // when that returns 0.
            case 19:
                Loader loader = new Loader();
                int findResource = resourceResolver.findResource(context, str, true);
                loader.primaryValue = findResource;
                if (findResource != 0) {
                    loader.result = 1;
                } else {
                    int findResourceOrDefault = resourceResolver.findResourceOrDefault(context, str);
                    loader.defaultValue = findResourceOrDefault;
                    if (findResourceOrDefault != 0) {
                        loader.result = -1;
                    }
                }
                return loader;
            // Mode 20 never runs the default lookup, so defaultValue stays as constructed.
            case 20:
                Loader loader2 = new Loader();
                int findResource2 = resourceResolver.findResource(context, str, false);
                loader2.primaryValue = findResource2;
                if (findResource2 == 0) {
                    loader2.result = 0;
                } else {
                    loader2.result = 1;
                }
                return loader2;
            case 21:
                Loader loader3 = new Loader();
                int findResourceOrDefault2 = resourceResolver.findResourceOrDefault(context, str);
                loader3.defaultValue = findResourceOrDefault2;
                // When a default exists, the primary lookup runs with false; otherwise it runs
                // with true. Ties go to the default, so default 3 and primary 3 gives -1, while
                // default 0 and primary 5 gives 1.
                int findResource3 = findResourceOrDefault2 != 0 ? resourceResolver.findResource(context, str, false) : resourceResolver.findResource(context, str, true);
                loader3.primaryValue = findResource3;
                int i = loader3.defaultValue;
                if (i == 0 && findResource3 == 0) {
                    loader3.result = 0;
                } else {
                    if (i >= findResource3) {
                        loader3.result = -1;
                    } else {
                        loader3.result = 1;
                    }
                }
                return loader3;
            default:
                Loader loader4 = new Loader();
                int findResourceOrDefault3 = resourceResolver.findResourceOrDefault(context, str);
                loader4.defaultValue = findResourceOrDefault3;
                // Same as mode 21, but ties go to the primary. Default 3 and primary 3 gives 1,
                // and default 4 and primary 2 gives -1.
                int findResource4 = findResourceOrDefault3 != 0 ? resourceResolver.findResource(context, str, false) : resourceResolver.findResource(context, str, true);
                loader4.primaryValue = findResource4;
                int i2 = loader4.defaultValue;
                if (i2 == 0 && findResource4 == 0) {
                    loader4.result = 0;
                } else {
                    if (findResource4 >= i2) {
                        loader4.result = 1;
                    } else {
                        loader4.result = -1;
                    }
                }
                return loader4;
        }
    }

    @Override
    public final void apply(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        switch (this.mode) {
            case 2:
                mediaMetadataRetriever.setDataSource(new ByteBufferMediaSource((ByteBuffer) obj));
                return;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        // 3 is Log.DEBUG, so the message is written only when debug logging is enabled for that
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final boolean writeGifToFile(Object obj, File file, LoadOptions loadOptions) {
        DrawableInstance drawableInstance = (DrawableInstance) ((ResourceHandle) obj).get();
        try {
            ByteArrayPool2.writeToFile(((GifBufferHolder) drawableInstance.state.source.wrapper).buffer.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                return false;
            }
            return false;
        }
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 11:
                return "com.google.android.datatransport.events";
            case 12:
                Validator validator = Validator.INSTANCE;
                if (validator != null) {
                    return validator;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            default:
                return new Clock(0);
        }
    }

    @Override
    public final TimedEntry parseFromJson(ServiceAdapter serviceAdapter, JSONObject jSONObject) {
        return newRetryPolicy(serviceAdapter);
    }

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final int getPriority(LoadOptions loadOptions) {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final void put(String str, long j) {
    }

    /**
     * Looper.myLooper returns null on a thread without a Looper, so such threads also report
     * false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public final Object then(Task2 task2) {
        // Cancelled tasks are skipped without logging, and other outcomes log the task's
        // exception. Both paths return null.
        if (!task2.isCanceled()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task2.getException());
        }
        return null;
    }

    @Override
    public final ModelDataLoader transform(ModelRegistry modelRegistry) {
        // Wraps the registry's ImageUrl-to-InputStream factory, so image URLs load through the
        // stream loader.
        return new StreamUrlLoader(modelRegistry.getFactory(ImageUrl.class, InputStream.class));
    }

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap, BitmapTransition bitmapTransition) {
    }

    @Override
    public final void onDetached(LifecycleHost lifecycleHost) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void releaseResources(LifecycleHost lifecycleHost) {
        // Delegates straight to the host, whereas onDetached, onStart and onResume do nothing.
        lifecycleHost.release();
    }

    /**
     * The expiry is the wall-clock time plus 3600000 ms (one hour), so a call at time t expires at
     * t + 3600000. The other arguments are constants that do not depend on serviceAdapter.
     */
    public static TimedEntry newRetryPolicy(ServiceAdapter serviceAdapter) {
        return new TimedEntry(System.currentTimeMillis() + 3600000, new IntPair9(8, 4), new TrackType(true, false), 10.0d, 1.2d, 60);
    }
}
