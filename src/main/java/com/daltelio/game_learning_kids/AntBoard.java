package com.daltelio.game_learning_kids;

/**
 * Listener of an ant smasher board: told each time a bug on the board is smashed, by a tap
 * (GameView, AntSmasherRightBoard) or by the robot (AntSmasherTicker).
 */
public interface AntBoard {

    void onKill();

    /** AntSmasherRightBoard's name for the same event. */
    default void notifyHit() {
        onKill();
    }
}
