/*
 * Callback interface receiving a click as integer x and y coordinates.
 */
package com.daltelio.game_learning_kids;

public interface ClickHandler {
  void onClick(int x, int y);
}
