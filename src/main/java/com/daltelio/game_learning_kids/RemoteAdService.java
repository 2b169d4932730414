package com.daltelio.game_learning_kids;

/**
 * The client API as a creator of light ad managers.
 */
public interface RemoteAdService extends AdServiceCreator {
    default AdServiceInterface create(RemoteCallbackInterface context, AdSizeSpec adSize, String adUnitId, int version) {
        return createAdManagerLite(context, adSize, adUnitId, version);
    }
}
