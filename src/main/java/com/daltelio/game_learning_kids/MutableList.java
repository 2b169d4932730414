package com.daltelio.game_learning_kids;

/**
 * Lists that other code freezes through the isMutable or mutable flag.
 */
public abstract class MutableList extends MutableListBase {
    public MutableList() {
        super();
    }

    public MutableList(boolean isMutable) {
        super(isMutable);
    }
}
