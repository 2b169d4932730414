/*
 * Answers whether a single int value passes the check.
 */
package com.daltelio.game_learning_kids;

public interface IntPredicate {
    boolean test(int value);
}
