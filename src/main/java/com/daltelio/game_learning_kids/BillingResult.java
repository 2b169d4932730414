package com.daltelio.game_learning_kids;

/**
 * The outcome of a billing call: the response code (0 is OK) and the service's debug message.
 * newBuilder gives a blank result to fill; build returns a copy of it.
 */
public final class BillingResult {
    public int responseCode;
    public String debugMessage = "";

    public static BillingResult newBuilder() {
        return new BillingResult();
    }

    public static BillingResult of(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }

    public final BillingResult build() {
        return of(this.responseCode, this.debugMessage);
    }

    @Override
    public final String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
