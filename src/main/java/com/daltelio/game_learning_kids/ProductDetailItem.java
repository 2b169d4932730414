package com.daltelio.game_learning_kids;

import org.json.JSONObject;

/**
 * One subscription offer of a product: its token and its pricing phases (prices, a Headers list
 * of ProductPrice).
 */
public final class ProductDetailItem {
    public final String offerToken;
    public final Headers prices;

    public ProductDetailItem(JSONObject offer) {
        this.offerToken = offer.optString("offerIdToken");
        this.prices = new Headers(offer.optJSONArray("pricingPhases"));
    }
}
