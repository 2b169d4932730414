package com.daltelio.game_learning_kids;

/**
 * The subscription update params the billing params builder makes, starting from the old
 * purchase's token (null when the flow replaces no purchase).
 */
public final class PurchaseParams extends BillingFlowParams {
    public PurchaseParams(String oldSkuPurchaseToken) {
        this.oldSkuPurchaseToken = oldSkuPurchaseToken;
    }
}
