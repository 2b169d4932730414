package com.daltelio.game_learning_kids;

/** One step run against a database or a cursor (the argument), giving its result. */
public interface SqlFunction {
    Object apply(Object arg);
}
