package com.daltelio.game_learning_kids;

/**
 * How a newly loaded bitmap replaces what a target showed before (a fade, or none).
 */
public interface BitmapTransition {
}
