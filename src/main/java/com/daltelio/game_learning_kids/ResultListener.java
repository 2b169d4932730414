/*
 * Callback with one method that receives a Provider5 result.
 */
package com.daltelio.game_learning_kids;

public interface ResultListener {
    void onResult(Provider5 provider5);
}
