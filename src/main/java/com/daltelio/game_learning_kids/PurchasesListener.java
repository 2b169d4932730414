package com.daltelio.game_learning_kids;

/**
 * The purchases-updated listener of BillingManager.
 */
public interface PurchasesListener extends PurchasesUpdatedListener {
}
