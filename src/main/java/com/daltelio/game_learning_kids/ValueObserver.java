package com.daltelio.game_learning_kids;

/** Told each new value of an observed value. */
public interface ValueObserver {
    void onChanged(Object value);
}
