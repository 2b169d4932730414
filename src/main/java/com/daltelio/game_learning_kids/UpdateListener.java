/*
 * Declares a reset action and a way to hand implementers a BillingResult.
 */
package com.daltelio.game_learning_kids;

public interface UpdateListener {

    void reset();

    void setCallback(BillingResult callback);

}
