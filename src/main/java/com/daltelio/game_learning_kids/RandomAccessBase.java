package com.daltelio.game_learning_kids;

import java.util.RandomAccess;

/**
 * Random-access list base that passes false to the AbstractBaseList constructor for every
 * subclass.
 */
public abstract class RandomAccessBase extends AbstractBaseList implements RandomAccess, MutabilityAwareList {
    protected RandomAccessBase() {
        super(false);
    }
}
