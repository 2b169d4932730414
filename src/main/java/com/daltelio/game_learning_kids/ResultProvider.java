package com.daltelio.game_learning_kids;

/** Provides a value on request. */
public interface ResultProvider {
    Object getResult();
}
