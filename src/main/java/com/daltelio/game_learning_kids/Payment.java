/*
 * Exposes a payment's amount and type, plus a shared ExecutorFactory constant.
 */
package com.daltelio.game_learning_kids;

public interface Payment {

    ExecutorFactory FACTORY = new ExecutorFactory(17);

    int getAmount();

    String getType();
}
