package com.daltelio.game_learning_kids;

/* loaded from: classes.dex */
public interface ObjectPool {
    /**
     * Two-method contract: currentValue reads a value; matches tests an object.
     */
    Object currentValue();

    boolean matches(Object obj);
}
