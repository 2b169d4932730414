/*
 * Callback with one method that receives a CallbackResult.
 */
package com.daltelio.game_learning_kids;

public interface ResultCallback8 {
    void onResult(CallbackResult result);
}
