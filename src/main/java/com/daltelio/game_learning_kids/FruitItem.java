package com.daltelio.game_learning_kids;

/**
 * A fruit card: kind is its drawable and label the tag a drop target must carry to accept it.
 */
public final class FruitItem {
    public final int kind;
    public final String label;

    public FruitItem(int kind, String label) {
        this.kind = kind;
        this.label = label;
    }
}
