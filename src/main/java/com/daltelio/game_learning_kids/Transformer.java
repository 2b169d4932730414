package com.daltelio.game_learning_kids;

/**
 * Single-method interface that maps one object to another, so a lambda can implement it.
 */
public interface Transformer {
    Object apply(Object obj);
}
