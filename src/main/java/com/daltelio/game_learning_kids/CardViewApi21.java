/*
 * Declares only a public no-argument constructor and adds no members to the
 * ThrowableSuppressionStrategy it extends.
 */
package com.daltelio.game_learning_kids;

public class CardViewApi21 extends ThrowableSuppressionStrategy {
    public CardViewApi21() {
    }
}
