/*
 * Abstract base that hands its item list straight to AnimationValue.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public abstract class ItemListBase extends AnimationValue {
    public ItemListBase(List itemList) {
        super(itemList);
    }
}
