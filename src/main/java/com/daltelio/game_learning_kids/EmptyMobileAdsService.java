package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzbqm;
import com.google.android.gms.internal.ads.zzbtz;
import com.google.android.gms.internal.ads.zzcfb;
import com.google.android.gms.internal.ads.zzcfi;

import java.util.Collections;
import java.util.List;

public final class EmptyMobileAdsService extends MobileAdsSettingStub {
    /**
     * Assigned only through setMetadata and null until that call.
     */
    public zzbqm settingsManager;

    @Override
    public final float getPlaybackRate() {
        return 1.0f;
    }

    @Override
    public final String getVersion() {
        return "";
    }

    @Override
    public final void setCallback(AdListener2 adListener) {
    }

    @Override
    public final void setLabel(String str) {
    }

    @Override
    public final void setListener(AppEventSettings intPair) {
    }

    @Override
    public final void setTitle(String str) {
    }

    @Override
    public final void setOptions(zzbtz zzbtz) {
    }

    @Override
    public final void setVolume(float f) {
    }

    @Override
    public final void setMuted(boolean z) {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final List getItems() {
        return Collections.emptyList();
    }

    @Override
    public final void start() {
        // Logs the failure, then posts an InitRunnable with code 18 to the handler in zzcfb.zza,
        // so that runnable runs later on the handler's thread rather than inside start.
        zzcfi.zzg("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        zzcfb.zza.post(new InitRunnable(this, 18));
    }

    @Override
    public final void loadContent(String str, RemoteCallbackInterface iObjectWrapper) {
    }

    @Override
    public final void showContent(RemoteCallbackInterface iObjectWrapper, String str) {
    }

    @Override
    public final void setMetadata(zzbqm zzbqm) {
        this.settingsManager = zzbqm;
    }
}
