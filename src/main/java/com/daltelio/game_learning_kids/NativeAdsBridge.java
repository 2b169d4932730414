package com.daltelio.game_learning_kids;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.zzaoc;
import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzcfo;
import com.google.android.gms.internal.ads.zzcnf;
import com.google.android.gms.internal.ads.zzdwl;
import com.google.android.gms.internal.ads.zzfcu;
import com.google.android.gms.internal.ads.zzfhs;
import com.google.android.gms.internal.ads.zzfig;
import com.google.android.gms.internal.ads.zzfvj;
import com.google.android.gms.internal.ads.zzfvk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Adds the ad engine's click and impression signals ("nas") to the URLs of custom-rendered
 * native ads. Only URLs on the ad hosts and paths get them.
 */
public final class NativeAdsBridge {
    /** The paths of click and impression URLs. */
    public static final ArrayList entries = new ArrayList(Arrays.asList("/aclk", "/pcs/click", "/pagead/adview", "/pcs/view"));
    /** The ad hosts. */
    public static final ArrayList pending = new ArrayList(Arrays.asList(".doubleclick.net", ".googleadservices.com", ".googlesyndication.com"));

    public final zzcnf component;
    public final Context context;
    public final zzaoc touchSignals;
    public final zzfcu adSignals;
    public final zzfvk executor;
    public final ScheduledExecutorService scheduler;
    public final zzdwl reporter;
    public final zzfig config;
    public final zzcfo version;
    public final List hostFilter = pending;
    public final List pathFilter = entries;

    public NativeAdsBridge(zzcnf component, Context context, zzaoc touchSignals, zzfcu adSignals, zzfvk executor, ScheduledExecutorService scheduler, zzdwl reporter, zzfig config, zzcfo version) {
        this.component = component;
        this.context = context;
        this.touchSignals = touchSignals;
        this.adSignals = adSignals;
        this.executor = executor;
        this.scheduler = scheduler;
        this.reporter = reporter;
        this.config = config;
        this.version = version;
    }

    /** Asks the ad engine for the signals of the given function. */
    public final zzfvj requestSignals(String function) {
        return SdkHolder.INSTANCE.codec.zza(context, version, new zzfhs()).zza(function, zzbsw.zza, zzbsw.zza).zzb(new JSONObject());
    }

    public static Uri appendParam(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    /** True when the URI's host ends with one of the hosts and its path has one of the paths. */
    public static boolean matchesFilter(Uri uri, List hosts, List paths) {
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        boolean hostMatches = false;
        for (Object candidate : hosts) {
            if (host.endsWith((String) candidate)) {
                hostMatches = true;
                break;
            }
        }
        if (!hostMatches) {
            return false;
        }
        for (Object candidate : paths) {
            if (path.contains((String) candidate)) {
                return true;
            }
        }
        return false;
    }
}
