/*
 * Single no-argument callback signalling that some work has finished.
 */
package com.daltelio.game_learning_kids;

public interface CompletionListener {
    void onComplete();
}
