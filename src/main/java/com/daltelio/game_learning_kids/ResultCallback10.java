/*
 * Callback that receives a single untyped result through onResult.
 */
package com.daltelio.game_learning_kids;

public interface ResultCallback10 {
    void onResult(Object obj);
}
