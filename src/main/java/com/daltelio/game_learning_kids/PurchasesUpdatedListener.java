package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * Told of purchases the store reports after a billing flow; purchases is null on a failure.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List purchases);
}
