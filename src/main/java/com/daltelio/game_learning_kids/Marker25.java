package com.daltelio.game_learning_kids;

/**
 * Empty marker interface; it declares no methods.
 */
public interface Marker25 {
}
