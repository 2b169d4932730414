package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzbqm;
import com.google.android.gms.internal.ads.zzbtz;
import com.google.android.gms.internal.ads.zzcfb;
import com.google.android.gms.internal.ads.zzcfi;

import java.util.Collections;
import java.util.List;

public final class EmptyMobileAdsService extends MobileAdsSettingStub {
    public zzbqm settingsManager;

    @Override
    public final float zze() {
        return 1.0f;
    }

    @Override
    public final String zzf() {
        return "";
    }

    @Override
    public final void zzs(AdEventListener adListener) {
    }

    @Override
    public final void zzh(String str) {
    }

    @Override
    public final void zzl(IntPair intPair) {
    }

    @Override
    public final void zzq(String str) {
    }

    @Override
    public final void zzn(zzbtz zzbtz) {
    }

    @Override
    public final void zzp(float f) {
    }

    @Override
    public final void zzo(boolean z) {
    }

    @Override
    public final void zzi() {
    }

    @Override
    public final boolean zzt() {
        return false;
    }

    @Override
    public final List zzg() {
        return Collections.emptyList();
    }

    /**
     * Logs that initialization is skipped and hands InitRunnable, kind 18, to post instead of
     * running it here.
     */
    @Override
    public final void zzj() {
        zzcfi.zzg("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        zzcfb.zza.post(new InitRunnable(this, 18));
    }

    @Override
    public final void zzk(String str, RemoteCallbackInterface iObjectWrapper) {
    }

    @Override
    public final void zzm(RemoteCallbackInterface iObjectWrapper, String str) {
    }

    /**
     * The only state this class keeps; no method here reads it back.
     */
    @Override
    public final void zzr(zzbqm zzbqm) {
        this.settingsManager = zzbqm;
    }
}
