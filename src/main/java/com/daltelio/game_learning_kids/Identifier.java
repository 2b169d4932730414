package com.daltelio.game_learning_kids;

/**
 * Type of an installation identifier of a crash session.
 */
public interface Identifier {
}
