package com.daltelio.game_learning_kids;

/** The join that values are appended for (ValueAppender). */
public interface AppendContext {
}
