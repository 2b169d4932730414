package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The dynamite loader. No ads module is installed, so a creator class that is not in the
// app fails to load.
public final class zzcfm {
    private zzcfm() {
    }

    /** Loads the creator class by name and turns its binder into the interface it stands for. */
    public static Object zzb(Context context, String className, zzcfk converter) throws zzcfl {
        try {
            Object creator = Class.forName(className, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
            if (!(creator instanceof IBinder)) {
                throw new zzcfl(new ClassCastException(className + " is not a binder"));
            }
            return converter.zza(creator);
        } catch (ReflectiveOperationException e) {
            throw new zzcfl(e);
        }
    }
}
