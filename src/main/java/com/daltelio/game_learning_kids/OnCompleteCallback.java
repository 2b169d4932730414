/*
 * Single-method callback that receives a TaskBase through onComplete.
 */
package com.daltelio.game_learning_kids;

public interface OnCompleteCallback {
    void onComplete(TaskBase taskBase);
}
