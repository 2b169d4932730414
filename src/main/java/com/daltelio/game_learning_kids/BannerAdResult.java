package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbit;
import com.google.android.gms.internal.ads.zzbyd;
import com.google.android.gms.internal.ads.zzbyg;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcfb;

/**
 * The built-in ad manager, used when no ads service is available. It keeps what it is given and
 * answers every ad request with "no fill"; with no ad loaded there is nothing to show.
 */
public class BannerAdResult implements AdServiceInterface {
    private final Bundle metadata = new Bundle();
    private AdEventCallback adListener;
    private AppEventListenerBinder appEventListener;
    private ServiceCallback clickListener;
    private AdMetadataChangedListener metadataListener;
    private ClientCallback paidEventListener;
    private IFullScreenCallback fullScreenCallback;
    private CorrelationIdProviderProxy correlationIdProvider;
    private FlagsParcel videoOptions;
    private AdSizeSpec adSize;
    private String adUnitId;
    private boolean manualImpressions;
    private boolean immersive;
    private boolean paused;
    private boolean destroyed;
    private Runnable pendingAnswer;
    private zzbci adClickListener;
    private zzbyd purchaseListener;
    private zzbit nativeCustomListener;
    private zzbyg playStorePurchaseListener;
    private String purchaseProductId;
    private zzcaq rewardListener;

    /** The error of a request that got no ad. */
    public static ResponseInfoParcelable noFill() {
        return new ResponseInfoParcelable(AdError.NO_FILL, "No fill.", AdError.DOMAIN, null, null);
    }

    /** Reports no fill to the ad listener; false, as no ad loads. */
    @Override
    public boolean zzaa(AdRequestParcel request) {
        AdEventCallback listener = this.adListener;
        if (listener != null) {
            zzcfb.zza.post(() -> {
                listener.onAdFailed(AdError.NO_FILL);
                listener.onAdError(noFill());
            });
        }
        return false;
    }

    /** Answers the load callback, on the main thread, that the request got no ad. */
    @Override
    public void zzy(AdRequestParcel request, LoadCallback callback) {
        zzaa(request);
        if (callback != null) {
            Runnable answer = () -> callback.onAdFailedToLoad(new AdErrorInfo(noFill()));
            pendingAnswer = answer;
            zzcfb.zza.post(answer);
        }
    }

    /** Show: no ad was loaded, so the full-screen callback hears that there is nothing to show. */
    @Override
    public void zzW(ObjectWrapper activity) {
        IFullScreenCallback callback = this.fullScreenCallback;
        if (callback != null) {
            zzcfb.zza.post(() -> callback.zzd(new ResponseInfoParcelable(4, "The ad is not ready.", AdError.DOMAIN, null, null)));
        }
    }

    @Override
    public void zzX() {
        zzW(null);
    }

    /** Destroy. */
    @Override
    public void zzx() {
        destroyed = true;
        zzB();
        adListener = null;
        fullScreenCallback = null;
    }

    /** Pause. */
    @Override
    public void zzz() {
        paused = true;
    }

    /** Resume. */
    @Override
    public void zzA() {
        paused = false;
    }

    /** Stop loading: the answer of a load that has not been given yet is dropped. */
    @Override
    public void zzB() {
        Runnable answer = pendingAnswer;
        if (answer != null) {
            zzcfb.zza.removeCallbacks(answer);
            pendingAnswer = null;
        }
    }

    @Override
    public void zzC(ServiceCallback listener) {
        this.clickListener = listener;
    }

    @Override
    public void zzD(AdEventCallback listener) {
        this.adListener = listener;
    }

    @Override
    public void zzE(AdMetadataChangedListener listener) {
        this.metadataListener = listener;
    }

    @Override
    public void zzF(AdSizeSpec adSize) {
        this.adSize = adSize;
    }

    @Override
    public void zzG(AppEventListenerBinder listener) {
        this.appEventListener = listener;
    }

    @Override
    public void zzH(zzbci listener) {
        this.adClickListener = listener;
    }

    @Override
    public void zzI(AdConfigParcel config) {
        this.manualImpressions = config != null && config.manualImpressionsEnabled;
    }

    @Override
    public void zzJ(CorrelationIdProviderProxy provider) {
        this.correlationIdProvider = provider;
    }

    @Override
    public void zzK(FlagsParcel options) {
        this.videoOptions = options;
    }

    @Override
    public void zzL(boolean manualImpressions) {
        this.manualImpressions = manualImpressions;
    }

    @Override
    public void zzM(zzbyd listener) {
        this.purchaseListener = listener;
    }

    @Override
    public void zzN(boolean immersive) {
        this.immersive = immersive;
    }

    @Override
    public void zzO(zzbit listener) {
        this.nativeCustomListener = listener;
    }

    @Override
    public void zzP(ClientCallback listener) {
        this.paidEventListener = listener;
    }

    @Override
    public void zzQ(zzbyg listener, String productId) {
        this.playStorePurchaseListener = listener;
        this.purchaseProductId = productId;
    }

    @Override
    public void zzR(String userId) {
        metadata.putString("user_id", userId);
    }

    @Override
    public void zzS(zzcaq listener) {
        this.rewardListener = listener;
    }

    @Override
    public void zzT(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void zzU(RequestOptionsParcel options) {
        metadata.putString("request_id", options == null ? null : options.requestId);
    }

    @Override
    public void zzab(IFullScreenCallback callback) {
        this.fullScreenCallback = callback;
    }

    /** Is loading: a request is answered at once, so never. */
    @Override
    public boolean zzY() {
        return false;
    }

    /** Is ready: no ad is ever loaded. */
    @Override
    public boolean zzZ() {
        return false;
    }

    @Override
    public Bundle zzd() {
        return new Bundle(metadata);
    }

    @Override
    public AdSizeSpec zzg() {
        return adSize;
    }

    @Override
    public AdEventCallback zzi() {
        return adListener;
    }

    @Override
    public AppEventListenerBinder zzj() {
        return appEventListener;
    }

    /** Response info: there is no response. */
    @Override
    public IResponseInfoApi zzk() {
        return null;
    }

    /** Video controller: there is no video. */
    @Override
    public VideoPlayerControl zzl() {
        return null;
    }

    /** The ad view: there is none. */
    @Override
    public ObjectWrapper zzn() {
        return null;
    }

    /** The mediation adapter of the last response: there is none. */
    @Override
    public String zzr() {
        return null;
    }

    /** The id of the last response: there is none. */
    @Override
    public String zzs() {
        return null;
    }

    @Override
    public String zzt() {
        return adUnitId;
    }

    /** The built-in manager lives in this process only, with no binder. */
    @Override
    public IBinder asBinder() {
        return null;
    }
}
