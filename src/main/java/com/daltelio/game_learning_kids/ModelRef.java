package com.daltelio.game_learning_kids;

/** A reference to a model value that a session reads when it starts. */
public interface ModelRef {
    Object get();
}
