/*
 * Declares EmptyMarker4, an interface with no members.
 */
package com.daltelio.game_learning_kids;

public interface EmptyMarker4 {}
