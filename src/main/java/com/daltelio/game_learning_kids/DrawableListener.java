package com.daltelio.game_learning_kids;

/**
 * A content that redraws its drawable when one of its animations reports a change.
 */
public interface DrawableListener extends CompletionListener {
}
