package com.daltelio.game_learning_kids;

/** Appends one value of a join to its text. */
public interface ValueAppender {
    void appendValue(AppendContext context, int value);
}
