package com.daltelio.game_learning_kids;

/** Marks the open helpers that stand between a database and the values read from it. */
public interface MediatorValueProvider {
}
