/*
 * Copies an ActivityHelper's productDetails, cast to AdSettings, and its offerToken once, when
 * constructed.
 */
package com.daltelio.game_learning_kids;

public final class SignalRequest {
    public final AdSettings settings;
    public final String offerToken;

    public SignalRequest(ActivityHelper activityHelper) {
        this.settings = (AdSettings) activityHelper.productDetails;
        this.offerToken = activityHelper.offerToken;
    }
}
