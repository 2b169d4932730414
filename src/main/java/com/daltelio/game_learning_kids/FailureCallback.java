package com.daltelio.game_learning_kids;

/**
 * Callback that receives a ResponseInfoData describing a failed operation.
 */
public interface FailureCallback {
    void onFailure(ResponseInfoData error);
}
