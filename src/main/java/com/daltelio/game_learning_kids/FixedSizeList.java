/*
 * Base for random-access lists; passes false to the parent constructor.
 */
package com.daltelio.game_learning_kids;

import java.util.RandomAccess;

public abstract class FixedSizeList extends MutableListBase implements RandomAccess, ListContract {
    protected FixedSizeList() {
        super(false);
    }
}
