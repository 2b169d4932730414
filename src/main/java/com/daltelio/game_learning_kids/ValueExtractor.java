package com.daltelio.game_learning_kids;

/**
 * Picks one value of the app for a library-version component; which one its id says.
 */
public interface ValueExtractor {
}
