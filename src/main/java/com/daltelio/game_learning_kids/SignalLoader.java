/*
 * Implements the single zza callback of zzfuh, choosing its work from the variant given at
 * construction, which also fixes the payload's expected type. Variants 0 and 1 request a named
 * signal set from a NativeAdsBridge and pass it with a UriAppender and the bridge's executor to
 * zzfva.zzm; any other variant wraps an InputStream in a JsonSignalWrapper whose extrasJson is
 * built from the payload's Bundle.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.zzbzu;
import com.google.android.gms.internal.ads.zzfuh;
import com.google.android.gms.internal.ads.zzfva;
import com.google.android.gms.internal.ads.zzfvj;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONException;

public final class SignalLoader implements zzfuh {
    public final int variant;
    public final Object payload;

    /**
     * Payload must match variant, a NativeAdsBridge for 0 and 1 and a zzbzu otherwise, or the
     * casts in zza throw ClassCastException.
     */
    public SignalLoader(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final zzfvj zza(Object input) throws IOException {
        int variant = this.variant;
        Object payload = this.payload;
        switch (variant) {
            case 0: {
                NativeAdsBridge bridge = (NativeAdsBridge) payload;
                Uri uri = (Uri) input;
                zzfvj signals = bridge.requestSignals("google.afma.nativeAds.getPublisherCustomRenderedClickSignals");
                // Input must be a Uri here; it goes with the bridge and tag 0 into the
                // UriAppender.
                return zzfva.zzm(signals, new UriAppender(bridge, uri, 0), bridge.executor);
            }
            case 1: {
                NativeAdsBridge bridge = (NativeAdsBridge) payload;
                ArrayList arrayList = (ArrayList) input;
                zzfvj signals = bridge.requestSignals("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals");
                // Same chain as variant 0, but input is an ArrayList, the tag is 1 and the
                // impression signal set is requested.
                return zzfva.zzm(signals, new UriAppender(bridge, arrayList, 1), bridge.executor);
            }
            default: {
                zzbzu parcel = (zzbzu) payload;
                InputStream inputStream = (InputStream) input;
                // The reader decodes the stream with the platform default charset.
                JsonSignalWrapper jsonSignalWrapper = new JsonSignalWrapper(new JsonReader(new InputStreamReader(inputStream)));
                Bundle bundle = parcel.zza;
                // If converting the Bundle throws JSONException, extrasJson falls back to the
                // empty object "{}", so the wrapper is returned either way and the error never
                // reaches the caller.
                try {
                    jsonSignalWrapper.extrasJson = AdsConfig.INSTANCE.builder.zzg(bundle).toString();
                    return zzfva.zzi(jsonSignalWrapper);
                } catch (JSONException unused) {
                    jsonSignalWrapper.extrasJson = "{}";
                    return zzfva.zzi(jsonSignalWrapper);
                }
            }
        }
    }
}
