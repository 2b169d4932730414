/*
 * Creates the ads offline-utilities object through the two paths that RemoteCreatorBase defines.
 * createRemote asks a supplied AdServiceCreator. loadRemoteCreator loads a named dynamite creator
 * class and calls it directly. Both paths wrap the context in an ObjectWrapper and pass params
 * along with the same integer constant.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbtw;
import com.google.android.gms.internal.ads.zzbtz;
import com.google.android.gms.internal.ads.zzbxn;
import com.google.android.gms.internal.ads.zzcfl;
import com.google.android.gms.internal.ads.zzcfm;

public final class RemoteOfflineUtilsLoader extends RemoteCreatorBase {
    public final zzbtz params;
    public final Context context;

    @Override
    public final Object createFallback() {
        // There is no local implementation, so the fallback is null.
        return null;
    }

    @Override
    public final Object createRemote(AdServiceCreator creator) {
        return creator.createAdViewHolder(new ObjectWrapper(context), params, 221310000);
    }

    @Override
    public final Object loadRemoteCreator() {
        try {
            return ((zzbxn) zzcfm.zzb(this.context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", AdapterRegistrar.third)).zze(new ObjectWrapper(context), params, 221310000);
        } catch (zzcfl | RemoteException | NullPointerException e) {
            return null;
        }
    }

    public RemoteOfflineUtilsLoader(Context context, zzbtw params) {
        this.context = context;
        this.params = params;
    }
}
