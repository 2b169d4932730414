/*
 * Reads the "nas" string out of a JSON object, for use as a function through the shared stateless
 * INSTANCE.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzfoi;

import java.util.ArrayList;

import org.json.JSONObject;

public final class NasExtractor implements zzfoi {
    public static final NasExtractor INSTANCE = new NasExtractor();

    @Override // com.google.android.gms.internal.ads.zzfoi
    public final Object apply(Object obj) {
        JSONObject json = (JSONObject) obj;
        ArrayList arrayList = NativeAdsBridge.entries;
        // With org.json, optString returns an empty string instead of throwing when the key is
        // missing.
        return json.optString("nas");
    }
}
