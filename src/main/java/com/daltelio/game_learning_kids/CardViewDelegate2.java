/*
 * Declares what an implementation must provide to read and change a card's background colour,
 * corner radius, elevation, maximum elevation and minimum width and height. It also has hooks for
 * corner-overlap, compat-padding and padding updates. Setup goes through initializeWithContext,
 * which takes the card, a Context, a colour list and three float values.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Card operations that act on the card (DiskCacheConfig: the card view with its background) passed
 * in. Every method except releaseCardResources takes that card as its first argument.
 */
public interface CardViewDelegate2 {
    ColorStateList getCardBackgroundColor(DiskCacheConfig FirebaseAnalyticsKt);

    float getMinWidth(DiskCacheConfig FirebaseAnalyticsKt);

    float getMinHeight(DiskCacheConfig FirebaseAnalyticsKt);

    void setCardBackgroundColor(DiskCacheConfig FirebaseAnalyticsKt, ColorStateList colorStateList);

    void releaseCardResources();

    void onPreventCornerOverlapChanged(DiskCacheConfig FirebaseAnalyticsKt);

    void onCompatPaddingChanged(DiskCacheConfig FirebaseAnalyticsKt);

    /**
     * The three trailing floats share one type, so passing them in the wrong order still compiles;
     * callers must keep the declared order.
     */
    void initializeWithContext(DiskCacheConfig FirebaseAnalyticsKt, Context context, ColorStateList colorStateList, float ElementTypeAttributes_htmlStart, float ElementTypeAttributes_bodyStart, float ElementTypeAttributes_htmlEnd);

    float getRadius(DiskCacheConfig FirebaseAnalyticsKt);

    float getMaxElevation(DiskCacheConfig FirebaseAnalyticsKt);

    float getElevation(DiskCacheConfig FirebaseAnalyticsKt);

    void setRadius(DiskCacheConfig FirebaseAnalyticsKt, float ErrorResolvableWrapper);

    void setElevation(DiskCacheConfig FirebaseAnalyticsKt, float ErrorResolvableWrapper);

    void setMaxElevation(DiskCacheConfig FirebaseAnalyticsKt, float ErrorResolvableWrapper);

    /**
     * Pairs with the two change hooks above, which react to a flag change on the card passed in;
     * this one recomputes that card's padding.
     */
    void updatePadding(DiskCacheConfig FirebaseAnalyticsKt);
}
