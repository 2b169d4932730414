package com.daltelio.game_learning_kids;

/**
 * Lets a view report whether nested scrolling is enabled, and end it.
 */
public interface NestedScrollingChild {
    boolean isNestedScrollingEnabled();

    void stopNestedScroll();
}
