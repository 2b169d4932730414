/*
 * Binder-style interface (it extends IInterface) that declares factory calls for ad objects. Every
 * method takes a RemoteCallbackInterface first, and all but createSecureAdViewDelegate also take
 * an int. The banner, interstitial, generic and lite managers share the AdServiceInterface return
 * type, while the other methods each return their own type.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbpg;
import com.google.android.gms.internal.ads.zzbpj;
import com.google.android.gms.internal.ads.zzbtz;
import com.google.android.gms.internal.ads.zzbxk;
import com.google.android.gms.internal.ads.zzbxu;
import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.internal.ads.zzcdz;

public interface AdServiceCreator extends IInterface {
  /**
   * Only AdServiceInterface factory here without a zzbtz adapterCreator argument.
   */
  AdServiceInterface createAdManagerLite(RemoteCallbackInterface remoteCallbackInterface, AdSizeSpec adSize, String str, int i);

  AdServiceInterface createBannerAdManager(RemoteCallbackInterface remoteCallbackInterface, AdSizeSpec adSize, String str, zzbtz adapterCreator, int i);

  zzbxu createSecureAdViewDelegate(RemoteCallbackInterface remoteCallbackInterface);

  AdServiceInterface createInterstitialAdManager(RemoteCallbackInterface remoteCallbackInterface, AdSizeSpec adSize, String str, zzbtz adapterCreator, int i);

  AdServiceInterface createAdManager(RemoteCallbackInterface remoteCallbackInterface, AdSizeSpec adSize, String str, zzbtz adapterCreator, int i);

  AdManagerBridge createAdLoader(RemoteCallbackInterface remoteCallbackInterface, String str, zzbtz adapterCreator, int i);

  zzbxk createAdViewHolder(RemoteCallbackInterface remoteCallbackInterface, zzbtz adapterCreator, int i);

  zzcdz createAdPreloader(RemoteCallbackInterface remoteCallbackInterface, zzbtz adapterCreator, int i);

  /**
   * Only method that takes a zzbpg listener, passed after the int.
   */
  zzbpj createRewardedAd(RemoteCallbackInterface remoteCallbackInterface, zzbtz adapterCreator, int i, zzbpg listener);

  /**
   * Takes just the callback and the int: no size, string or adapterCreator.
   */
  AdContentService createAdOverlay(RemoteCallbackInterface remoteCallbackInterface, int i);

  zzcbd createAdMetadataManager(RemoteCallbackInterface remoteCallbackInterface, String str, zzbtz adapterCreator, int i);
}
