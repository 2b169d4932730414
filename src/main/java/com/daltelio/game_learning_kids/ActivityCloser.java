package com.daltelio.game_learning_kids;

/**
 * Told when a screen's celebration balloons are gone, so the screen can start its next round.
 */
public interface ActivityCloser extends Action2 {
    void onBalloonHidden();

    @Override
    default void invoke() {
        onBalloonHidden();
    }
}
