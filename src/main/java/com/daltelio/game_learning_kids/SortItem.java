package com.daltelio.game_learning_kids;

/**
 * A fence or stone picture: index is its drawable and color the sound played with it.
 */
public final class SortItem {
    public final int index;
    public final int color;

    public SortItem(int index, int color) {
        this.index = index;
        this.color = color;
    }
}
