/*
 * Single-method callback: invoke() takes no arguments and returns nothing.
 */
package com.daltelio.game_learning_kids;

public interface Action2 {
    void invoke();
}
