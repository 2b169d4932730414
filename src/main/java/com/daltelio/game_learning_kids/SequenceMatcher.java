package com.daltelio.game_learning_kids;

/**
 * Checks whether some text has a given character sequence at an offset: 0 it has, 1 it has not,
 * 2 it cannot tell.
 */
public interface SequenceMatcher {
    int matchAt(CharSequence text, int offset);
}
