package com.daltelio.game_learning_kids;

/** Told that an operation was cancelled. */
public interface CancelListener {
    void onCancel();
}
