/*
 * Listener told when an enabled flag or a count changes.
 */
package com.daltelio.game_learning_kids;

public interface ValueListener {

    void onEnabledChanged(boolean enabled);

    void onCountChanged(int count);
}
