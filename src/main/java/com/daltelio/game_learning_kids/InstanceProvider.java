package com.daltelio.game_learning_kids;

/** Provides a value, here the application context. */
public interface InstanceProvider {
    Object get();
}
