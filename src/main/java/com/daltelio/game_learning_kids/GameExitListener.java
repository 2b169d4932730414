package com.daltelio.game_learning_kids;

/**
 * Leaves a game screen (the back button, or the end of the interstitial shown on the way out): the
 * same callback as ExitListener, which the ad code calls.
 */
public interface GameExitListener extends ExitListener {
}
