package com.daltelio.game_learning_kids;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the billing service describes it, parsed from its JSON: id, type ("subs" or
 * "inapp"), the details token and serialized doc id a purchase sends back, and the JSON itself.
 */
public class ProductInfo {
    public final String originalJson;
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String skuDetailsToken;
    public final String serializedDocId;

    public ProductInfo(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
        this.productId = json.optString("productId");
        this.productType = json.optString("type");
        if (productId.isEmpty()) {
            throw new IllegalArgumentException("Product id cannot be empty.");
        }
        if (productType.isEmpty()) {
            throw new IllegalArgumentException("Product type cannot be empty.");
        }
        this.skuDetailsToken = json.optString("skuDetailsToken");
        this.serializedDocId = json.optString("serializedDocid");
    }
}
