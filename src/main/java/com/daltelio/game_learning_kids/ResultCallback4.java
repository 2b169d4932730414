/*
 * Callback that receives either a result object on success or the exception on failure.
 */
package com.daltelio.game_learning_kids;

public interface ResultCallback4 {
        void onSuccess(Object result);
        void onFailure(Exception error);
    }
