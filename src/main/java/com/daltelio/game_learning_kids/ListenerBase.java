package com.daltelio.game_learning_kids;

/**
 * Follows its owner's lifecycle: register when the owner starts, unregister when it stops,
 * onDestroy when it is destroyed.
 */
public interface ListenerBase {
    void register();

    void unregister();

    void onDestroy();
}
