package com.daltelio.game_learning_kids;

import android.app.Activity;

/**
 * The premium state an acknowledged purchase stores: the same subscription flags SubscriptionPrefs
 * keeps (premium is "subscribed", the plan type is the subscribed type).
 */
public final class PremiumPrefs {

    public static void setPremium(Activity activity, boolean premium) {
        SubscriptionPrefs.setSubscribed(activity, premium);
    }

    public static void setPlanType(Activity activity, String type) {
        SubscriptionPrefs.setSubscribedType(activity, type);
    }

    public static void setMonthly(Activity activity, boolean monthly) {
        SubscriptionPrefs.setSubscribedMonthly(activity, monthly);
    }

    public static void setYearly(Activity activity, boolean yearly) {
        SubscriptionPrefs.setSubscribedYearly(activity, yearly);
    }

    private PremiumPrefs() {
    }
}
