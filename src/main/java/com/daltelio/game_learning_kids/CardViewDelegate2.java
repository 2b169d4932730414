package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Card operations that act on the AnalyticsHelper passed in. Every method except
 * releaseCardResources takes that instance as its first argument.
 */
public interface CardViewDelegate2 {
    ColorStateList getCardBackgroundColor(AnalyticsHelper FirebaseAnalyticsKt);

    float getMinWidth(AnalyticsHelper FirebaseAnalyticsKt);

    float getMinHeight(AnalyticsHelper FirebaseAnalyticsKt);

    void setCardBackgroundColor(AnalyticsHelper FirebaseAnalyticsKt, ColorStateList colorStateList);

    void releaseCardResources();

    void initializeCard(AnalyticsHelper FirebaseAnalyticsKt);

    /**
     * Sets up a card from a Context, a background color list and three float values, in that
     * order.
     */
    void initializeWithContext(AnalyticsHelper FirebaseAnalyticsKt, Context context, ColorStateList colorStateList, float ElementTypeAttributes_htmlStart, float ElementTypeAttributes_bodyStart, float ElementTypeAttributes_htmlEnd);

    float getRadius(AnalyticsHelper FirebaseAnalyticsKt);

    float getMaxElevation(AnalyticsHelper FirebaseAnalyticsKt);

    float getElevation(AnalyticsHelper FirebaseAnalyticsKt);

    void setRadius(AnalyticsHelper FirebaseAnalyticsKt, float ErrorResolvableWrapper);

    void setElevation(AnalyticsHelper FirebaseAnalyticsKt, float ErrorResolvableWrapper);

    void setMaxElevation(AnalyticsHelper FirebaseAnalyticsKt, float ErrorResolvableWrapper);

    void updatePadding(AnalyticsHelper FirebaseAnalyticsKt);
}
