/*
 * Lets implementers set and report whether a given MenuBuilder is selected.
 */
package com.daltelio.game_learning_kids;

public interface MenuHost {
    void setItemSelected(MenuBuilder menu, boolean selected);

    boolean isItemSelected(MenuBuilder menu);
}
