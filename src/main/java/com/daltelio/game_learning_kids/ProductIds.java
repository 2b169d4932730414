package com.daltelio.game_learning_kids;

/**
 * The subscription product ids an acknowledged purchase is matched against: the monthly ids
 * first (primary), then the yearly ids (secondary).
 */
public final class ProductIds {
    public static final String[] PRIMARY_IDS = AppHelper.monthlySubscriptionIds;
    public static final String[] SECONDARY_IDS = AppHelper.yearlySubscriptionIds;

    private ProductIds() {
    }
}
