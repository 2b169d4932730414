package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * Answer of a purchases query: the result and the purchases owned (empty on a failure).
 * onQueryResult is the same call under the name the billing client uses.
 */
public interface PurchaseListener {
    void onQueryPurchasesResponse(BillingResult result, List purchases);

    default void onQueryResult(BillingResult result, List purchases) {
        onQueryPurchasesResponse(result, purchases);
    }
}
