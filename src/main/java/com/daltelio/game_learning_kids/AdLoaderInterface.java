package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * Binder interface IAdLoader: loadAd and zzg load one ad, zzh several; zze and zzf give the
 * mediation adapter class names, zzi whether a load is running.
 */
public interface AdLoaderInterface extends IInterface {
    void loadAd(AdRequestParcel request);

    void zzg(AdRequestParcel request);

    void zzh(AdRequestParcel request, int count);

    String zze();

    String zzf();

    boolean zzi();
}
