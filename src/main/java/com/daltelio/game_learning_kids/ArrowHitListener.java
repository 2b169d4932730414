package com.daltelio.game_learning_kids;

/**
 * Told what happens to the arrows of a ArrowBalloonView. Bows 1 to 3 are player 1's and 4 to 6 player
 * 2's.
 */
public interface ArrowHitListener {
    /** An arrow of the player (1 or 2) popped a balloon. */
    void onBalloonHit(int player);

    /** The arrow of the bow hit a balloon or left the view, so the bow may shoot again. */
    void onArrowDone(int bow);
}
