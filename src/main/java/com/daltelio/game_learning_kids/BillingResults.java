/*
 * Holds the fixed BillingResult values that the billing client reports and logs. Each one is built
 * once when the class loads and then shared by all code that reads it. Several share a response
 * code, so only the debug message or the object itself tells them apart.
 */
package com.daltelio.game_learning_kids;

/**
 * The fixed results the billing client reports. Codes: -3 timeout, -2 feature not supported, -1
 * service disconnected, 0 OK, 3 billing unavailable, 5 developer error, 6 error.
 */
public final class BillingResults {
    /**
     * OK and SUCCESS have the same code and empty message but are separate objects, so a reference
     * comparison tells them apart while the response code does not.
     */
    public static final BillingResult OK = BillingResult.of(0, "");
    public static final BillingResult SUCCESS = BillingResult.of(0, "");
    /**
     * SERVICE_DISCONNECTED and NOT_READY both carry -1; only their messages differ.
     */
    public static final BillingResult SERVICE_DISCONNECTED = BillingResult.of(-1, "Service connection is disconnected.");
    public static final BillingResult NOT_READY = BillingResult.of(-1, "Service connection is not ready yet.");
    public static final BillingResult TIMEOUT = BillingResult.of(-3, "Timeout communicating with service.");
    /**
     * Every not-supported result here shares -2, and the message names the missing feature.
     */
    public static final BillingResult FEATURE_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support the feature.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support multi-item purchases.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support ProductDetails.");
    public static final BillingResult OFFER_ID_TOKEN_NOT_SUPPORTED = BillingResult.of(-2, "Client does not support offer_id_token.");
    public static final BillingResult SERVICE_UNAVAILABLE = BillingResult.of(3, "Billing service unavailable on device.");
    /**
     * These three share 5 (developer error), and the message names the wrong input or call.
     */
    public static final BillingResult INVALID_PURCHASE_TOKEN = BillingResult.of(5, "Invalid purchase token.");
    public static final BillingResult INVALID_PRODUCT_TYPE = BillingResult.of(5, "Product type must be provided.");
    public static final BillingResult CONNECTING = BillingResult.of(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult ERROR = BillingResult.of(6, "An internal error occurred.");

    /**
     * A private constructor keeps the class a holder of constants, never instantiated.
     */
    private BillingResults() {
    }
}
