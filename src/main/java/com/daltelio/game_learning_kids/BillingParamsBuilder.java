package com.daltelio.game_learning_kids;

/**
 * Builder of billing flow params from product details params (store); the checks and the build
 * are TokenStorage's params builder.
 */
public final class BillingParamsBuilder {
    public Object store;

    public final ConsentChecker buildParams() {
        TokenStorage builder = new TokenStorage();
        builder.store = this.store;
        return builder.buildParams();
    }
}
