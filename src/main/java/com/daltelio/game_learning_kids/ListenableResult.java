package com.daltelio.game_learning_kids;

/**
 * A future whose result can be listened for.
 */
public interface ListenableResult extends ExtendedFuture {
}
