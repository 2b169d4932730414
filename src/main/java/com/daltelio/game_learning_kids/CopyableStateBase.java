package com.daltelio.game_learning_kids;

import java.util.HashMap;

/** A set of named values that a new instance can copy from another. */
public abstract class CopyableStateBase {
    public final HashMap values;

    public CopyableStateBase() {
        this.values = new HashMap();
    }

    public CopyableStateBase(CopyableStateBase source) {
        this.values = new HashMap(source.values);
    }
}
