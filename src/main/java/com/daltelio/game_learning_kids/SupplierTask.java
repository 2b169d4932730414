/*
 * Computes values from ad request parameters, chosen by type when zzb runs. Types 0 to 2 read the
 * format string of a RequestParams: type 0 maps it to a zzbdv kind, type 1 lowercases it, and type
 * 2 puts the lowercased format in a set. Any other type treats data as a zzgqh and wraps its zzb
 * result in a CacheState.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzbdv;
import com.google.android.gms.internal.ads.zzdwl;
import com.google.android.gms.internal.ads.zzgpu;
import com.google.android.gms.internal.ads.zzgqc;
import com.google.android.gms.internal.ads.zzgqh;

import java.util.HashSet;
import java.util.Locale;

public final class SupplierTask implements zzgpu {

    public final int type;
    /**
     * Types 0 to 2 need a RequestParams here and every other type needs a zzgqh; a mismatch fails
     * at the cast.
     */
    public final Object data;

    public SupplierTask(Object obj, int i) {
        this.type = i;
        this.data = obj;
    }

    @Override
    public final Object zzb() {
        switch (this.type) {
            case 0: {
                zzbdv initiator;
                // Matching is exact and case-sensitive, so "banner" falls to the default
                // AD_INITIATER_UNSPECIFIED.
                switch (((RequestParams) this.data).format) {
                    case "BANNER":       initiator = zzbdv.BANNER; break;
                    case "INTERSTITIAL": initiator = zzbdv.INTERSTITIAL; break;
                    // NATIVE maps to AD_LOADER, not to a kind with its own name.
                    case "NATIVE":       initiator = zzbdv.AD_LOADER; break;
                    case "REWARDED":     initiator = zzbdv.REWARD_BASED_VIDEO_AD; break;
                    default:             initiator = zzbdv.AD_INITIATER_UNSPECIFIED; break;
                }
                zzgqc.zzb(initiator);
                return initiator;
            }
            case 1: {
                // Locale.ROOT keeps lowercasing the same on every device locale, so "BANNER"
                // always becomes "banner".
                String str = ((RequestParams) this.data).format.toLowerCase(Locale.ROOT);
                zzgqc.zzb(str);
                return str;
            }
            case 2: {
                HashSet<String> set = new HashSet<>();
                // A new one-element set is built on each call.
                set.add(((RequestParams) this.data).format.toLowerCase(Locale.ROOT));
                return set;
            }
            default:
                return new CacheState((zzdwl) ((zzgqh) this.data).zzb());
        }
    }
}
