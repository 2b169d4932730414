package com.daltelio.game_learning_kids;

/**
 * Told by a game view when its round is finished, so the screen can start the next one.
 */
public interface ActivityEventListener {
    void onFinished();
}
