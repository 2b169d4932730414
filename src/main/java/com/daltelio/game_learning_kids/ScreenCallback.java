package com.daltelio.game_learning_kids;

/**
 * Leaves the screen once the exit interstitial is done (or none was shown).
 */
public interface ScreenCallback extends ExitListener {
    void exitWithAnimation();

    @Override
    default void onExit() {
        exitWithAnimation();
    }
}
