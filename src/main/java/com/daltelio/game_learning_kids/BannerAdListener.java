/*
 * Callbacks for the life of a mediated banner ad: load success or failure, opening, clicks,
 * closing and metadata changes, each passed the adapter that raised it.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public interface BannerAdListener {
    void onAdClicked(MediationBannerAdapter mediationBannerAdapter);

    void onAdClosed(MediationBannerAdapter mediationBannerAdapter);

    void onAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter, LoadError loadError);

    void onAdLoaded(MediationBannerAdapter mediationBannerAdapter);

    void onAdMetadataChanged(MediationBannerAdapter mediationBannerAdapter, String str, String str2);

    void onAdOpened(MediationBannerAdapter mediationBannerAdapter);
}
