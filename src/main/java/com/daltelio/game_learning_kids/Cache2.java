package com.daltelio.game_learning_kids;

/** The transport's upload scheduler. */
public interface Cache2 {
}
