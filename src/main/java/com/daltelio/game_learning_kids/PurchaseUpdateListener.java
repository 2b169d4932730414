package com.daltelio.game_learning_kids;

import java.util.List;

/** Told when purchases change: the billing result and the purchases now known. */
public interface PurchaseUpdateListener extends PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List purchases);
}
