package com.daltelio.game_learning_kids;

/**
 * A single-method supplier whose get returns an untyped Object.
 */
public interface Supplier2 {
    Object get();
}
