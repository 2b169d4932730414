package com.daltelio.game_learning_kids;

/** Receives window insets of the decor and answers the insets left for the content. */
public interface InsetsListener extends WindowInsetsListener {
}
