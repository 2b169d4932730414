package com.daltelio.game_learning_kids;

/**
 * The ant smasher's shared sizes as the bug sprites read them (dialogHeight, retryCount,
 * collapseLimit, retryShown): they are GameOverAnimator's statics, which the screens and boards
 * write, so the sprites see the sizes of the board they run on.
 */
public class AntGameSettings extends GameOverAnimator {
}
