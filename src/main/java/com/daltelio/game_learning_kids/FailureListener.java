/*
 * Callback contract with one method that receives the exception from an operation that failed.
 */
package com.daltelio.game_learning_kids;

public interface FailureListener {
    void onFailure(Exception exception);
}
