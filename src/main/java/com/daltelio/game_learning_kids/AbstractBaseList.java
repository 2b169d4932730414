package com.daltelio.game_learning_kids;

/**
 * Base of the lists that start writable or frozen; freezing and the checks that go with it come
 * from MutableListBase.
 */
public abstract class AbstractBaseList extends MutableListBase {
    protected AbstractBaseList(boolean isMutable) {
        super(isMutable);
    }
}
