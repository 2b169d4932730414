/*
 * Static pass-throughs to SettingsStore2 for the four subscription values, each writing through
 * the given activity. The class has no instances.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;

/**
 * The stored subscription state (subscribed, monthly, yearly, plan type); kept by SettingsStore2.
 */
public final class SubscriptionPrefs {

    public static void setSubscribed(Activity activity, boolean subscribed) {
        SettingsStore2.setSubscribed(activity, subscribed);
    }

    public static void setSubscribedType(Activity activity, String type) {
        SettingsStore2.setSubscribedType(activity, type);
    }

    public static void setSubscribedMonthly(Activity activity, boolean subscribed) {
        SettingsStore2.setSubscribedMonthly(activity, subscribed);
    }

    public static void setSubscribedYearly(Activity activity, boolean subscribed) {
        SettingsStore2.setSubscribedYearly(activity, subscribed);
    }

    /**
     * Private so the class stays a holder of static methods.
     */
    private SubscriptionPrefs() {
    }
}
