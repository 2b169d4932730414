/*
 * Declares two lookups over items taking any Object: a position through indexOf and a membership
 * test through contains.
 */
package com.daltelio.game_learning_kids;

public interface ItemSelector {

    int indexOf(Object item);

    boolean contains(Object item);


}
