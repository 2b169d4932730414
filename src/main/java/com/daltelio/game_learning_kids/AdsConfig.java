/*
 * Builds one shared bundle of ads-related objects when the class loads and exposes them through
 * the public final fields of INSTANCE. The constructor creates each collaborator into a local
 * first and then assigns all five fields, so every field is set once construction returns.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzbmz;
import com.google.android.gms.internal.ads.zzbna;
import com.google.android.gms.internal.ads.zzbxr;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.internal.ads.zzcfb;
import com.google.android.gms.internal.ads.zzcfo;

import java.util.Random;

public final class AdsConfig {
    /**
     * Created eagerly at class initialization; callers read the fields through this instance,
     * although the public constructor still allows others to be made.
     */
    public static final AdsConfig INSTANCE = new AdsConfig();
    public final zzcfb builder;
    public final ServiceRegistry registry;
    public final String version;
    public final zzcfo config;
    public final Random random;

    public AdsConfig() {
        zzcfb adsUtil = new zzcfb();
        ServiceRegistry serviceRegistry = new ServiceRegistry(new AdsClientFactory(), new AdsCreatorClient(1), new AdsCreatorClient(0), new zzbmz(), new zzcbp(), new zzbxr(), new zzbna());
        String version2 = zzcfb.zzd();
        zzcfo adConfig = new zzcfo(0, 221310000, true, false, false);
        Random random2 = new Random();
        this.builder = adsUtil;
        this.registry = serviceRegistry;
        this.version = version2;
        this.config = adConfig;
        this.random = random2;
    }
}
