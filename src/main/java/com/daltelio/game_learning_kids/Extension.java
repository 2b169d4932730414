package com.daltelio.game_learning_kids;

/**
 * Marker interface extending Provider4, with no members of its own.
 */
public interface Extension extends Provider4 {
}
