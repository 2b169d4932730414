/*
 * Predicate with a single test method that accepts or rejects a MenuItemData.
 */
package com.daltelio.game_learning_kids;

public interface StateFilter {

    boolean test(MenuItemData t);
}
