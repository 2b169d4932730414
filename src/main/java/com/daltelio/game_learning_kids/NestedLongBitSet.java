/*
 * Stores an unbounded set of bit positions as a chain of 64-bit words. bits holds positions 0 to
 * 63, and next, when it is another instance, holds the rest shifted down by 64. Each bit operation
 * either works on its own word or recurses with the index minus 64. insertBit and removeBit move
 * every higher position up or down by one, carrying a bit across each word boundary.
 * fetchAppSettings uses the same fields for other data: bits holds the time of the last attempt
 * and next holds the Context used for the request.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbhy;
import com.google.android.gms.internal.ads.zzbsp;
import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzcel;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzcfo;
import com.google.android.gms.internal.ads.zzcfv;
import com.google.android.gms.internal.ads.zzcfy;
import com.google.android.gms.internal.ads.zzcrm;
import com.google.android.gms.internal.ads.zzfhf;
import com.google.android.gms.internal.ads.zzfhg;
import com.google.android.gms.internal.ads.zzfhs;
import com.google.android.gms.internal.ads.zzfva;
import com.google.android.gms.internal.ads.zzfvj;
import com.google.android.gms.internal.ads.zzfvk;

import org.json.JSONObject;

// Bit set of 64-bit words chained through "next"; also reused to throttle app settings fetches.
public final class NestedLongBitSet {
    /**
     * 3 when built around a MarkerInterface22, otherwise the value given; only toString reads it,
     * and only mode 0 prints the bits.
     */
    public final int mode;
    /**
     * Holds positions 0 to 63 of this word; fetchAppSettings stores an elapsedRealtime value in
     * milliseconds here instead.
     */
    public long bits;
    /**
     * The next word of the chain, created only when needed; the MarkerInterface22 constructor and
     * fetchAppSettings store other objects here.
     */
    public Object next;

    public NestedLongBitSet(MarkerInterface22 zza) {
        this.mode = 3;
        Preconditions.checkNotNull(zza);
        this.next = zza;
    }

    public NestedLongBitSet(int mode) {
        this.mode = mode;
        bits = 0;
    }

    public final void set(int bitIndex) {
        // Positions past this word go to the next one, creating it if needed; for example, set(70)
        // sets bit 6 of the second word.
        if (bitIndex >= Long.SIZE) {
            ensureNext();
            ((NestedLongBitSet) next).set(bitIndex - Long.SIZE);
        } else {
            // Java uses only the low six bits of a long shift distance, so a negative index lands
            // on some bit of this word instead of throwing.
            bits |= (1L << bitIndex);
        }
    }

    public final void clear(int bitIndex) {
        if (bitIndex >= Long.SIZE) {
            // Clearing never creates words, because a position past the end of the chain is
            // already clear.
            if ((NestedLongBitSet) next != null) {
                ((NestedLongBitSet) next).clear(bitIndex - Long.SIZE);
            }
        } else {
            bits &= ~(1L << bitIndex);
        }
    }

    public final void clearAll() {
        // Zeroes every word but keeps the chain, so later calls reuse the existing words.
        bits = 0;
        if ((NestedLongBitSet) next != null) {
            ((NestedLongBitSet) next).clearAll();
        }
    }

    public final void ensureNext() {
        if ((NestedLongBitSet) next == null) {
            next = new NestedLongBitSet(0);
        }
    }

    public final boolean get(int index) {
        boolean value;
        // Reading past the end creates an empty next word before answering, so get can lengthen
        // the chain.
        if (index >= Long.SIZE) {
            ensureNext();
            value = ((NestedLongBitSet) next).get(index - Long.SIZE);
        } else {
            value = (bits & (1L << index)) != 0;
        }
        return value;
    }

    public final void insertBit(int index, boolean value) {
        if (index >= Long.SIZE) {
            ensureNext();
            ((NestedLongBitSet) next).insertBit(index - Long.SIZE, value);
        } else {
            // Bit 63 is saved first because the shift below pushes it out of this word.
            final boolean lastBit = (bits & (1L << 63)) != 0;
            // mask covers the positions below index; those stay in place while index and
            // everything above it move up one.
            long mask = (1L << index) - 1;
            // For example, bits 0b1011 with index 1 give (0b1010 << 1) | 0b1 = 0b10101; position 1
            // is then set or cleared to match value.
            bits = ((bits & ~mask) << 1) | (bits & mask);
            if (value) {
                set(index);
            } else {
                clear(index);
            }
            // The saved bit is carried into position 0 of the next word whenever that bit is set
            // or a next word already exists; this in turn shifts that whole word up.
            if (lastBit || (NestedLongBitSet) next != null) {
                ensureNext();
                ((NestedLongBitSet) next).insertBit(0, lastBit);
            }
        }
    }

    public final boolean removeBit(int index) {
        boolean value;
        if (index >= Long.SIZE) {
            ensureNext();
            value = ((NestedLongBitSet) next).removeBit(index - Long.SIZE);
        } else {
            // mask first selects the removed position, then, after subtracting one, the positions
            // below it, which keep their place.
            long mask = (1L << index);
            value = (bits & mask) != 0;
            // Clearing the removed bit first keeps the rotation from copying it. It lands on
            // position index - 1, which is overwritten from the low part, or, for index 0, on bit
            // 63 as a zero.
            bits &= ~mask;
            mask = mask - 1;
            // For example, bits 0b10110 with removeBit(1) returns true, leaves 0b10100, and
            // shifting the upper part down gives 0b1010.
            long bits0to62 = bits & mask;

            // higher bits shift down by one; the lowest bit of the next word moves into bit 63
            bits = Long.rotateRight(bits & ~mask, 1) | bits0to62;
            if ((NestedLongBitSet) next != null) {
                // The next word's bit 0 fills bit 63; removeBit(0) on that word then repeats the
                // shift down the chain.
                if (((NestedLongBitSet) next).get(0)) {
                    set(Long.SIZE - 1);
                }
                ((NestedLongBitSet) next).removeBit(0);
            }
        }
        return value;
    }

    /**
     * Counts the set positions below n across the chain: each full word skipped adds its whole
     * count, and the last word is masked to its n low bits, so countBefore(0) is 0.
     */
    public final int countBefore(int n) {
        if ((NestedLongBitSet) next == null) {
            // With no further word, any n beyond this word counts all of this word's bits.
            if (n >= Long.SIZE) {
                return Long.bitCount(bits);
            }
        } else if (n >= Long.SIZE) {
            return ((NestedLongBitSet) next).countBefore(n - Long.SIZE) + Long.bitCount(bits);
        }
        long mask = (1L << n) - 1L;
        return Long.bitCount(bits & mask);
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                // Higher words print first, joined by "xx"; Long.toBinaryString drops leading
                // zeros, so only the separator marks where a word ends.
                return (NestedLongBitSet) next == null ? Long.toBinaryString(bits) :
                        (((NestedLongBitSet) next).toString() + "xx" + Long.toBinaryString(bits));
        }
        return super.toString();
    }

    public final void fetchAppSettings(Context context, zzcfo zzcfoVar, final boolean isInit, zzcel zzcelVar, String appId, String adUnitId,
                                       zzcrm zzcrmVar, zzfhs zzfhsVar) {
        Context context2;
        SdkHolder h = SdkHolder.INSTANCE;
        // Any call within 5000 ms of the last attempt returns at once; while bits is still 0, this
        // only stops calls in the first five seconds after boot.
        if (SystemClock.elapsedRealtime() - bits < 5000) {
            zzcfi.zzj("Not retrying to fetch app settings");
            return;
        }
        // The attempt time is recorded before the other checks, so a call that then returns early
        // still starts a new five-second window.
        bits = SystemClock.elapsedRealtime();
        if (zzcelVar != null) {
            final long zza2 = zzcelVar.zza();
            // The fetch is skipped when currentTimeMillis minus zzcelVar.zza() is within the limit
            // read from flag zzbhy.zzdd and zzi() is true.
            if (System.currentTimeMillis() - zza2 <= ((Long) ComponentHolder.instance.errorComponent.zzb(zzbhy.zzdd))
                    .longValue() && zzcelVar.zzi()) {
                return;
            }
        }
        if (context == null) {
            zzcfi.zzj("Context not provided to fetch application settings");
        } else if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(adUnitId)) {
            zzcfi.zzj("App settings could not be fetched. Required parameters missing");
        } else {
            // The application context is used when there is one and is kept in next, which the
            // request then reads; otherwise the given context is used.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                context2 = context;
            } else {
                context2 = applicationContext;
            }
            next = context2;
            final zzfhg zza3 = zzfhf.zza(context, 4);
            zza3.zzf();
            zzbsp zza4 = h.codec.zza((Context) next, zzcfoVar,
                    zzfhsVar).zza("google.afma.config.fetchAppSettings", zzbsw.zza, zzbsw.zza);
            try {
                final JSONObject jSONObject = new JSONObject();
                if (!TextUtils.isEmpty(appId)) {
                    jSONObject.put("app_id", appId);
                } else if (!TextUtils.isEmpty(adUnitId)) {
                    jSONObject.put("ad_unit_id", adUnitId);
                }
                jSONObject.put("is_init", isInit);
                jSONObject.put("pn", context.getPackageName());
                jSONObject.put("experiment_ids", TextUtils.join(",", zzbhy.zza()));
                try {
                    // Missing application info or package info only leaves "version" out; a
                    // NameNotFoundException is logged and the request still goes ahead.
                    final ApplicationInfo applicationInfo = ((Context) next).getApplicationInfo();
                    if (applicationInfo != null) {
                        PackageInfo packageInfo =
                                PackageManagerWrappers.packageManager(context).getPackageInfo(0, applicationInfo.packageName);
                        if (packageInfo != null) {
                            jSONObject.put("version", packageInfo.versionCode);
                        }
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                    AdLogger.logVerbose("Error fetching PackageInfo.");
                }
                final zzfvj zzb = zza4.zzb(jSONObject);
                SettingsResultFunction resultFunction = new SettingsResultFunction(0, zzfhsVar, zza3);
                zzfvk executor = zzcfv.zzf;
                zzfvj settings = zzfva.zzn(zzb, resultFunction, executor);
                // zzcrmVar, when given, is attached to the raw request future, not to the one
                // transformed by SettingsResultFunction.
                if (zzcrmVar != null) {
                    zzb.zzc(zzcrmVar, executor);
                }
                zzcfy.zza(settings, "ConfigLoader.maybeFetchNewAppSettings");
            } catch (Exception e) {
                zzcfi.zzh("Error requesting application settings", e);
                zza3.zze(false);
                zzfhsVar.zzb(zza3.zzj());
            }
        }
    }
}
