/*
 * Declares the calls of an Android binder interface, since it extends IInterface, built on types
 * from the Google Play services ads package. The setters take callbacks, listeners, parcels, flags
 * and strings. The getters return a Bundle, strings, the current size spec, registered callbacks
 * and wrapped objects. Only signatures are shown here, so an implementing class decides how each
 * call is carried out.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbit;
import com.google.android.gms.internal.ads.zzbyd;
import com.google.android.gms.internal.ads.zzbyg;
import com.google.android.gms.internal.ads.zzcaq;

public interface
AdServiceInterface extends IInterface {
    void zzA();

    void zzB();

    void zzC(ServiceCallback p0);

    void zzD(AdEventCallback p0);

    void zzE(AdMetadataChangedListener p0);

    void zzF(AdSizeSpec p0);

    void zzG(AppEventListenerBinder p0);

    void zzH(zzbci p0);

    void zzI(AdConfigParcel p0);

    void zzJ(CorrelationIdProviderProxy p0);

    void zzK(FlagsParcel p0);

    void zzL(boolean p0);

    void zzM(zzbyd p0);

    void zzN(boolean p0);

    void zzO(zzbit p0);

    void zzP(ClientCallback p0);

    void zzQ(zzbyg p0, String p1);

    void zzR(String p0);

    void zzS(zzcaq p0);

    void zzT(String p0);

    void zzU(RequestOptionsParcel p0);

    void zzW(ObjectWrapper p0);

    void zzX();

    boolean zzY();

    boolean zzZ();

    boolean zzaa(AdRequestParcel p0);

    void zzab(IFullScreenCallback p0);

    Bundle zzd();

    AdSizeSpec zzg();

    AdEventCallback zzi();

    AppEventListenerBinder zzj();

    IResponseInfoApi zzk();

    VideoPlayerControl zzl();

    ObjectWrapper zzn();

    String zzr();

    String zzs();

    String zzt();

    void zzx();

    /**
     * Takes an AdRequestParcel together with a LoadCallback, whereas zzaa takes the request alone
     * and returns a boolean.
     */
    void zzy(AdRequestParcel p0, LoadCallback p1);

    void zzz();
}
