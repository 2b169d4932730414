package com.daltelio.game_learning_kids;

/** Marks the message-info providers that a message factory hands out per message class. */
public interface MarkerInterface6 {
}
