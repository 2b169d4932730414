/*
 * Binder-style interface through which an ad loader is configured: it receives event, reward,
 * video, content and metadata listeners, native ad listeners keyed by a string, request objects
 * and an ad size, and it hands back an ad controller. The listener setters can be called in any
 * order, since none depends on another.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbko;
import com.google.android.gms.internal.ads.zzbly;
import com.google.android.gms.internal.ads.zzbmb;
import com.google.android.gms.internal.ads.zzbme;
import com.google.android.gms.internal.ads.zzbmh;
import com.google.android.gms.internal.ads.zzbml;
import com.google.android.gms.internal.ads.zzbmo;
import com.google.android.gms.internal.ads.zzbqr;
import com.google.android.gms.internal.ads.zzbra;

public interface AdManagerBridge extends IInterface {

	void setAppEventListener(zzbly appEventListener);

	void setRewardListener(zzbmb rewardListener);

	void addNativeAdListener(String str, zzbmh nativeListener, zzbme imageListener);

	void setOnPublisherAdListener(zzbra publisherAdListener);

	void loadAdWithRequest(zzbml request, AdSizeSpec adSize);

	/**
	 * This is the only member here that returns a value; every other member takes its input and
	 * returns void.
	 */
	AdLoaderInterface getAdController();

	void setVideoListener(zzbmo videoListener);

	void setAdEventCallback(AdEventCallback callback);

	void setAdListener(AdListenerWrapper listener);

	void setContentListener(zzbqr contentListener);

	void setAdMetadataListener(zzbko metadataListener);

	void setRequestListener(AdListenerHolder listener);

	void setAdRequestParcel(CorrelationIdProviderProxy adRequest);
}
