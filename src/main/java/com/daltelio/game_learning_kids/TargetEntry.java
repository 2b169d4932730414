package com.daltelio.game_learning_kids;

/** A listener entry registered with a text field's end icon. */
public interface TargetEntry {
}
