package com.daltelio.game_learning_kids;

public final class ValueHolder2 {
    public final HolderTarget value;
    public ValueHolder2(HolderTarget value) {
        super();
        this.value = value;
        return;
    }
}
