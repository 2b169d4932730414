package com.daltelio.game_learning_kids;

/** Hands out an instance. */
public interface InstanceFactory {
    Object get();
}
