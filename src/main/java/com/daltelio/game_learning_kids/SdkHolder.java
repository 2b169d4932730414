/*
 * Builds one shared SdkHolder when the class is initialized. The constructor creates each
 * component first as a local, then stores them in final fields, so every reader of INSTANCE sees
 * the same objects for the life of the class. The only runtime decision is which ServiceAdapter
 * subtype goes into versionAdapter, chosen from the device API level.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;

import com.google.android.gms.internal.ads.zzbbg;
import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbdi;
import com.google.android.gms.internal.ads.zzbie;
import com.google.android.gms.internal.ads.zzbrf;
import com.google.android.gms.internal.ads.zzbsq;
import com.google.android.gms.internal.ads.zzbtv;
import com.google.android.gms.internal.ads.zzcac;
import com.google.android.gms.internal.ads.zzcdn;
import com.google.android.gms.internal.ads.zzcer;
import com.google.android.gms.internal.ads.zzcgb;
import com.google.android.gms.internal.ads.zzcgi;
import com.google.android.gms.internal.ads.zzcjn;
import com.google.android.gms.internal.ads.zzclu;
import com.google.android.gms.internal.ads.zzeex;

/* loaded from: classes.dex */
public final class SdkHolder {
    /**
     * Created during class initialization, which the JVM runs at most once per class loader, so
     * the constructor runs once.
     */
    public static final SdkHolder INSTANCE = new SdkHolder();
    public final ServiceAdapter cursorFactory;
    public final AdRequestUtil cacheStore;
    public final zzcer bufferPool;
    public final zzbbg requestBuilder;
    public final zzeex streamer;
    public final zzcjn encoder;
    public final zzbct configurator;
    public final zzcgi decoder;
    public final zzcgb threadFactory;
    public final ConsentChecker sessionStore;
    
    public final zzcdn loader;
    public final ExecutorFactory resultHandler;
    public final zzcac scheduler;
    public final AudioVolume eventBus;
    /**
     * Holds the shared DefaultTimeSource.INSTANCE rather than a new object.
     */
    public final DefaultTimeSource holder;
    public final zzbsq codec;
    public final zzclu clock;
    public final zzbie parser;
    public final NestedLongBitSet timer;
    public final BitmapResult retryPolicy;
    public final zzbtv dispatcher;
    public final AnswerTracker handlerFactory;
    public final AdsRegistry throttle;

    /**
     * firstFactory and secondFactory are built with different constructor arguments from
     * cursorFactory and resultHandler, so the two pairs are distinct objects and not
     * interchangeable.
     */
    public final ServiceAdapter firstFactory;

    public final ExecutorFactory secondFactory;

    /**
     * The adapter chosen for the device API level in the constructor.
     */
    public final ServiceAdapter versionAdapter;

    public SdkHolder() {
        ServiceAdapter ew = new ServiceAdapter(13);
        ExecutorFactory fw = new ExecutorFactory(14);

        AdRequestUtil s = new AdRequestUtil();
        zzclu zzcluVar = new zzclu();
        // SDK_INT is read once; the thresholds are tested from highest to lowest, and the first
        // that matches wins.
        int i = Build.VERSION.SDK_INT;
        // pick the adapter matching the running API level
        ServiceAdapter ew2;
        // Example: API 29 fails 30 and passes 28, giving PlatformChecker; API 23 passes only 21,
        // giving WebViewFactory; API 19 matches none and falls back to ServiceAdapter(15).
        if (i >= 30) {
            ew2 = new AdsPlatformChecker();
        } else {
            if (i >= 28) {
                ew2 = new PlatformChecker();
            } else {
                if (i >= 26) {
                    ew2 = new ApiLevel26Adapter();
                } else {
                    if (i >= 24) {
                        ew2 = new ApiLevel24Adapter();
                    } else {
                        if (i >= 21) {
                            ew2 = new WebViewFactory();
                        } else {
                            ew2 = new ServiceAdapter(15);
                        }
                    }
                }
            }
        }
        zzbbg zzbbgVar = new zzbbg();
        zzcer zzcerVar = new zzcer();
        AudioVolume o = new AudioVolume();
        zzbct zzbctVar = new zzbct();
        // Reuses the existing shared time source.
        DefaultTimeSource hoVar = DefaultTimeSource.INSTANCE;
        NestedLongBitSet wdVar = new NestedLongBitSet(2);
        zzbie zzbieVar = new zzbie();
        ConsentChecker y = new ConsentChecker();
        zzcac zzcacVar = new zzcac();

        new zzbrf();
        zzcgb zzcgbVar = new zzcgb();
        zzbsq zzbsqVar = new zzbsq();
        BitmapResult noVar = new BitmapResult(3);

        ServiceAdapter ew3 = new ServiceAdapter(14);
        ExecutorFactory fw2 = new ExecutorFactory(15);
        zzbtv zzbtvVar = new zzbtv();
        AnswerTracker yp1 = new AnswerTracker(13);
        zzeex zzeexVar = new zzeex();
        new zzbdi();

        zzcdn zzcdnVar = new zzcdn();
        AdsRegistry gg = new AdsRegistry();

        zzcjn zzcjnVar = new zzcjn();
        zzcgi zzcgiVar = new zzcgi();

        // All fields are assigned only after every component exists, so nothing is stored if any
        // constructor throws.
        this.firstFactory = ew;
        this.secondFactory = fw;

        this.cacheStore = s;
        this.clock = zzcluVar;
        this.versionAdapter = ew2;
        this.requestBuilder = zzbbgVar ;
        this.bufferPool = zzcerVar;
        this.eventBus = o;
        this.configurator = zzbctVar;
        this.holder = hoVar;
        this.timer = wdVar;
        this.parser = zzbieVar ;
        this.sessionStore = y;
        this.scheduler = zzcacVar;
        this.threadFactory = zzcgbVar ;
        this.codec = zzbsqVar;
        this.retryPolicy = noVar;
        this.cursorFactory = ew3 ;
        this.resultHandler = fw2;
        this.dispatcher = zzbtvVar;
        this.handlerFactory = yp1 ;
        this.streamer = zzeexVar;
        this.loader = zzcdnVar ;
        this.throttle = gg ;
        this.encoder = zzcjnVar;
        this.decoder = zzcgiVar;
    }
}
