/*
 * Builds a signal-generator object for RemoteCreatorBase in one of two ways: loadRemote asks the
 * given AdServiceCreator, while loadLocal loads the class named DynamiteSignalGeneratorCreatorImpl
 * through zzcfm and calls its zze. Both ways pass the stored context wrapped in an ObjectWrapper,
 * the stored signalConfig and the same integer constant, and getFallback supplies null.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbtw;
import com.google.android.gms.internal.ads.zzbtz;
import com.google.android.gms.internal.ads.zzcdz;
import com.google.android.gms.internal.ads.zzcec;
import com.google.android.gms.internal.ads.zzcfl;
import com.google.android.gms.internal.ads.zzcfm;

public final class SignalGeneratorLoader extends RemoteCreatorBase {
    public final Context context;
    public final zzbtz signalConfig;

    public SignalGeneratorLoader(Context context, zzbtw signalConfig) {
        this.context = context;
        this.signalConfig = signalConfig;
    }

    @Override // com.daltelio.game_learning_kids.RemoteCreatorBase
    public final Object getFallback() {
        return null;
    }

    @Override // com.daltelio.game_learning_kids.RemoteCreatorBase
    public final Object loadRemote(AdServiceCreator remoteCreator) {
        return remoteCreator.createAdPreloader(new ObjectWrapper(this.context), this.signalConfig, 221310000);
    }

    @Override // com.daltelio.game_learning_kids.RemoteCreatorBase
    public final Object loadLocal() {
        zzcdz zze;
        ObjectWrapper zzbl = new ObjectWrapper(this.context);
        try {
            zze = ((zzcec) zzcfm.zzb(this.context, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl", AppHelper.instanceNine)).zze(zzbl, this.signalConfig, 221310000);
            return zze;
        } catch (zzcfl | RemoteException | NullPointerException unused) {
            return null;
        }
    }
}
