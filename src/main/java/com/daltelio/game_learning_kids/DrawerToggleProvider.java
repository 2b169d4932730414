/*
 * Declares an empty marker interface; DrawerToggleDelegate chooses its toggle host by checking for
 * it.
 */
package com.daltelio.game_learning_kids;

public interface DrawerToggleProvider {
}
