package com.daltelio.game_learning_kids;

/** Gets the one result of a finished task (a Result, which may carry the task's failure). */
public interface ResultCallback2 {
    void setResult(Result result);
}
