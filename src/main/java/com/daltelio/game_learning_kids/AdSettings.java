package com.daltelio.game_learning_kids;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The details of a product from a product details query: the product (sku), its subscription
 * offers with their prices (details, ProductDetailItem) and with their tokens (subscriptionOffers,
 * also named productDetailsList, OfferDetails), and its one-time offer if any.
 */
public final class AdSettings extends ProductInfo {
    public final String sku;
    public final List details;
    public final List subscriptionOffers;
    public final List productDetailsList;

    public AdSettings(String originalJson) throws JSONException {
        super(originalJson);
        this.sku = productId;
        ArrayList<ProductDetailItem> offers = new ArrayList<>();
        ArrayList<OfferDetails> tokens = new ArrayList<>();
        JSONArray array = json.optJSONArray("subscriptionOfferDetails");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject offer = array.getJSONObject(i);
                offers.add(new ProductDetailItem(offer));
                tokens.add(new OfferDetails(offer.optString("offerIdToken")));
            }
        }
        this.details = offers;
        this.subscriptionOffers = tokens;
        this.productDetailsList = tokens;
    }

    /**
     * The one-time purchase offer, or null for a product without one (a subscription).
     */
    public final OfferDetails getOneTimeOffer() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        if (offer == null) {
            return null;
        }
        return new OfferDetails(offer.optString("offerIdToken"));
    }

    public final OfferDetails getPricing() {
        return getOneTimeOffer();
    }
}
