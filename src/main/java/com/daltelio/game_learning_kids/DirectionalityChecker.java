package com.daltelio.game_learning_kids;

/**
 * Finds the direction of a text from its first strong characters: 0 left to right, 1 right to
 * left, 2 unknown.
 */
public interface DirectionalityChecker {
    int getTextDirectionality(CharSequence text, int count);
}
