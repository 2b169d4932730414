package com.daltelio.game_learning_kids;

/** Marker interface. */
public interface Marker6 {
}
