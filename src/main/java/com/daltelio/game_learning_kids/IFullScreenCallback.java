package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * Binder interface IFullScreenContentCallback: clicked (zzb), dismissed (zzc), failed to show
 * (zzd), impression (zze) and shown (zzf).
 */
public interface IFullScreenCallback extends IInterface {
    void zzb();

    void zzc();

    void zzd(ResponseInfoParcelable error);

    void zze();

    void zzf();
}
