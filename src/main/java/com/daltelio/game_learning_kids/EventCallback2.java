/*
 * Single-method callback whose event argument is itself an EventCallback2.
 */
package com.daltelio.game_learning_kids;

public interface EventCallback2 {
    void onEvent(EventCallback2 event);
}
