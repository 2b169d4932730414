package com.daltelio.game_learning_kids;

/**
 * The subscription update part of a billing flow: the old purchase's token or the original
 * external transaction id, and the replacement (proration) mode; 0 means none.
 */
public class BillingFlowParams {
    public Object originalExternalTransactionId;
    public Object oldSkuPurchaseToken;
    public int subscriptionUpdateMode;
    public int prorationMode;
}
