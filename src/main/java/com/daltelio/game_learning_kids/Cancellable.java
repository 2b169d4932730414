/*
 * Single-method contract for objects whose pending work can be called off through cancel().
 */
package com.daltelio.game_learning_kids;

public interface Cancellable {
    void cancel();
}
