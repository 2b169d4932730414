package com.daltelio.game_learning_kids;

/**
 * Told when a presented menu closes (setItemSelected) or opens a submenu (isItemSelected answers
 * whether that was handled).
 */
public interface ActionMenuCallback extends MenuHost {
}
