/*
 * Single-method callback interface whose onComplete takes no arguments and returns nothing.
 */
package com.daltelio.game_learning_kids;

public interface CompletionListener2 {
    void onComplete();
}
