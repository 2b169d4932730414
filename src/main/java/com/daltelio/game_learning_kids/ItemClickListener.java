package com.daltelio.game_learning_kids;

/**
 * Told which position of a list was tapped.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
