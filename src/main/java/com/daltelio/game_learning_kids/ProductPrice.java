package com.daltelio.game_learning_kids;

import org.json.JSONObject;

/**
 * Price details read from a JSON object: the formatted price and the amount in micros.
 */
public final class ProductPrice {
  public final String formattedPrice;

  public final long priceAmountMicros;

  public ProductPrice(JSONObject jsonObject) {
    // Only the formatted price and micros are kept. Missing keys give an empty string and zero
    // micros rather than throwing.
    jsonObject.optString("billingPeriod");
    jsonObject.optString("priceCurrencyCode");
    this.formattedPrice = jsonObject.optString("formattedPrice");
    this.priceAmountMicros = jsonObject.optLong("priceAmountMicros");
    jsonObject.optInt("recurrenceMode");
    jsonObject.optInt("billingCycleCount");
  }
}
