/*
 * Implements two unrelated single-method interfaces. zza() returns the stale data deletion
 * interval from MeasurementConfigFlags as a Long, and zza(Object) casts its argument to an IBinder
 * and hands it to zzbxw.zzb. DEFAULT and BINDER behave identically.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbxw;
import com.google.android.gms.internal.ads.zzcfk;

import java.util.List;

public final class ClockValueProvider implements ValueProvider, zzcfk {
    public static final ClockValueProvider DEFAULT = new ClockValueProvider();
    public static final ClockValueProvider BINDER = new ClockValueProvider();

    @Override
    public Object zza() {
        // Loads the flag registry; the list itself is unused.
        List flags = AdFlagRegistry.flags;
        SingletonSupplier instance = SingletonSupplier.INSTANCE;
        ((MeasurementConfigFlags) instance.zza()).getClass();
        return (Long) MeasurementConfigFlags.staleDataDeletionInterval.get();
    }

    @Override
    public Object zza(Object binder) {
        return zzbxw.zzb((IBinder) binder);
    }
}
